package app.presenter2

import app.comment4.CommentItems
import app.feed.list.FeedListPresenter2
import app.model.holder.FeedHolder
import app.mvp.BasePresenter
import comment2.VenueActivityPresenter
import com.lorvinix.lorvinix.model.domain.Comment
import com.lorvinix.lorvinix.model.domain.ExistStatus
import com.lorvinix.lorvinix.model.domain.Feed
import com.lorvinix.lorvinix.model.domain.Playlist
import org.greenrobot.eventbus.EventBus

/**
 * The kind selects the behaviour: 0 handles a playlist exist check, 1 handles a comment reply, and
 * any other value removes a feed. The owner and extra must match the kind, or the casts throw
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
                    owner.view.confirmDeletePlaylist(playlist)
                } else {
                    owner.view.confirmRemoveSongs(owner.songIds.size, playlist)
                }
            }
            1 -> {
                val comment = p1 as Comment?
                owner as VenueActivityPresenter
                val parentComment = extra as Comment
                if (comment != null) {
                    val id = parentComment.id
                    val items = owner.commentItems.toMutableList()
                    // Replace the row of the parent comment with one carrying the new comment
                    val target = items.firstOrNull { it is CommentItems.CommentRow && it.commentId == id }
                    // If no row matches, target is null and index is -1. The replace below is then
                    // skipped, and the list is resubmitted unchanged.
                    val index = items.indexOf(target)
                    if (target is CommentItems.CommentRow) {
                        items[index] = target.copy(reply = comment)
                    }
                    owner.submitComments(items)
                }
            }
            else -> {
                owner as FeedListPresenter2<*>
                val feed = extra as Feed
                owner.removeFeed(feed)
                EventBus.getDefault().post(FeedHolder(feed))
            }
        }
        // Always returns Unit, so callers get no result back.
        return Unit
    }
}
