package app.presenter2

import app.feed.list.UserFeedListPresenter
import app.model.holder.FeedHolder
import app.mvp.BasePresenter
import com.lorvinix.lorvinix.model.domain.ExistStatus
import com.lorvinix.lorvinix.model.domain.Feed
import com.lorvinix.lorvinix.model.domain.Playlist
import org.greenrobot.eventbus.EventBus

/**
 * The kind selects the behaviour: 0 handles a playlist exist check, and any other value removes a
 * feed. The owner and extra must match the kind, or the casts throw
 * ClassCastException.
 */
class CallbackHandler(
    private val owner: BasePresenter<*>,
    private val extra: Any?,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val existStatus = p1 as ExistStatus
                owner as AddToPlaylistPresenter
                val playlist = extra as Playlist
                if (existStatus.isExist) {
                    owner.view.confirmRemoveSongs(owner.songIds.size, playlist)
                } else {
                    owner.view.confirmDeletePlaylist(playlist)
                }
            }
            else -> {
                owner as UserFeedListPresenter
                val feed = extra as Feed
                owner.removeFeed(feed)
                EventBus.getDefault().post(FeedHolder(feed))
            }
        }
        // Always returns Unit, so callers get no result back.
        return Unit
    }
}
