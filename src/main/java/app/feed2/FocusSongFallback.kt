package app.feed2

import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.domain.User
import io.reactivex.Single
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref
import retrofit2.HttpException

// When the user has no focus song (HTTP 404), falls back to the user's latest song.
class FocusSongFallback(
    private val isFocusSong : Ref.BooleanRef,
    private val presenter: FocusSongPresenter,
    private val user: User
) : Function1<Throwable, Single<Song>> {
    override fun invoke(throwable: Throwable): Single<Song> {
        return if (throwable is HttpException && throwable.code() == 404) {
            // This is set before the fallback request so the caller knows the song shown is the
            // latest song, not the focus song.
            isFocusSong.element = false
            presenter.interactor.getUserLatestSong(user)
        } else {
            // Every other error, including other HTTP codes, passes through unchanged.
            Single.error(throwable)
        }
    }
}
