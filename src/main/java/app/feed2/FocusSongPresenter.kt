/*
 * Loads a user's focus song for a view and plays songs through the playback controller. The focus
 * song is requested first. An HTTP 404 from that request switches to the user's latest song and
 * clears a shared flag. On success the view receives the song, then LoadState.FOCUS if the focus
 * song was found or NORMAL if the latest song was used. IOExceptions map to DISCONNECT and any
 * other error to ERROR. The subscription is added to the lifecycle owner.
 */
package app.feed2

import app.lifecycle.DisposableComponent
import app.lifecycle.addTo
import app.support.LoadState
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.domain.User
import java.io.IOException
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import playback.PlaybackController

class FocusSongPresenter @Inject constructor(
        val interactor: UserContentSource,
        val playerInteractor: PlaybackController
) : FocusSongContract {

    interface FocusSongView {
        fun setLoading(isLoading : Boolean)
        fun showSong(song: Song)
        fun showError(error : LoadState)
    }

    override fun loadFocusSong(
            user: User, view: FocusSongView,
            lifecycleOwner: DisposableComponent
    ) {
        // A BooleanRef lets FocusSongFallback, a separate object, clear the flag that the success
        // callback reads later.
        val isFocusSong = Ref.BooleanRef()
        isFocusSong.element = true
        interactor.getUserFocusSong(user)
            .onErrorResumeNext { error: Throwable -> FocusSongFallback(isFocusSong, this, user).invoke(error) }
            .doOnSubscribe { view.setLoading(true) }
            .doOnError {
                when (it) {
                    is IOException -> view.showError(LoadState.DISCONNECT)
                    else -> view.showError(LoadState.ERROR)
                }
            }
            .doOnSuccess { view.showSong(it) }
            .subscribe({
                view.setLoading(false)
                when (isFocusSong.element) {
                    true -> view.showError(LoadState.FOCUS)
                    false -> view.showError(LoadState.NORMAL)
                }
            }, {
                when (it) {
                    is IOException -> view.showError(LoadState.DISCONNECT)
                    else -> view.showError(LoadState.ERROR)
                }

            })
            .addTo(lifecycleOwner)
    }

    override fun playSong(song: Song) {
        playerInteractor.playSong(song)
    }
}
