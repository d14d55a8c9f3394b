/*
 * Applies one of two actions to a received value, chosen by id.
 */
package app.pager

import app.core.PlayableItemPlayer
import app.core.composeWithDrmRetry
import com.lorvinix.lorvinix.model.domain.Playlist
import io.reactivex.functions.Consumer
import kotlinx.coroutines.rx2.asObservable

// Consumer whose action is picked by [id]
class PaginatorConsumer(val owner: Any, val id: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when (id) {
            // For id 0, the owner is a paginator and the value a throwable, which is reported as a
            // page error.
            0 -> { val e = value as Throwable; val b = owner as Paginator<Any?>

                    b.paginatorHandler.onPageError(b, e) }
            else -> { val playlist = value as Playlist; val b = owner as PlayableItemPlayer

                            // For any other id, reads the first emitted count and posts whether it
                            // is above zero, or posts false on error.
                            b.repository.likeDao.countLikesForUser(b.playlist.id).asObservable().firstOrError()
        .composeWithDrmRetry()
        .subscribe(
                { count -> b.isLikePlaylist.postValue(count > 0) },
                {
                    b.isLikePlaylist.postValue(false)
                }
        ) }
        }
    }
}
