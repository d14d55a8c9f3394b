/*
 * Dispatches one callback per [kind] through a single function type, and each branch casts
 * receiver, captured and the argument to the types it expects. Kind 0 swaps a refreshed comment
 * into the presenter's rows. Kind 1 handles poll feed errors, and kind 2 updates the session. Kind
 * 3 turns a playlist store result into an observable. Any other kind probes a host and returns
 * whether it counts as reachable. A wrong receiver, captured or argument type throws
 * ClassCastException.
 */
package app.comment

import app.comment4.CommentItems
import app.core.PlaylistRepository
import app.core.SessionManager
import app.core.applySchedulers
import app.core.composeSingle
import app.core.composeWithDrmRetry
import app.feed.list.HashtagFeedListPresenter
import app.lifecycle.addTo
import app.support.StateHolder
import com.nytimes.android.external.store.util.Result
import com.lorvinix.lorvinix.model.domain.Comment
import com.lorvinix.lorvinix.model.domain.Playlist
import com.lorvinix.lorvinix.model.domain.PollFeed
import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.model.domain.exception.NetworkException
import com.lorvinix.lorvinix.model.entity._Playlist
import io.reactivex.Observable
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Socket
import java.net.SocketTimeoutException

// Callbacks of the comment list, poll feeds, session, playlists and the host check, selected by [kind]
class CommentActionLambda(
        val receiver: Any,
        val captured: Any,
        val kind: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> (receiver as CommentPresenter3).run {
            val comment = p1 as Comment?
            if (comment != null) {
                // Rows are matched on the captured comment's id, not the loaded one's. When no
                // CommentItem has that id, the index is -1, but the is-check skips the write and
                // an unchanged copy is still submitted.
                val id = (captured as Comment).id
                val newItems = items.toMutableList()
                val itemToReplace = newItems.find { it is CommentItems.CommentItem && it.id == id }
                val index = newItems.indexOf(itemToReplace)
                if (itemToReplace is CommentItems.CommentItem) {
                    newItems[index] = itemToReplace.copy(comment = comment)
                }
                submitItems(newItems)
            }
            Unit
        }
        1 -> (receiver as HashtagFeedListPresenter).run {
            val throwable = p1 as Throwable
            val feed = captured as PollFeed
            // Only a NetworkException shows a message, empty when it has none, and acts on its
            // status code. Every throwable is still printed below.
            if (throwable is NetworkException) {
                view.showError(throwable.networkError.errorMessage().orEmpty())
                when (throwable.networkError.statusCode) {
                    // Removes the PollFeed which is not found
                    404 -> {
                        removeFeed(feed)
                    }
                    // Fetches the PollFeed again
                    400 -> {
                        // The refetch's result and error are both ignored. The subscription is
                        // added to the presenter.
                        apiManager.fetchPollFeed(feed.id)
                                .applySchedulers()
                                .composeWithDrmRetry()
                                .composeSingle()
                                .subscribe({ }, { })
                                .addTo(this)
                    }
                    else -> {
                    }
                }
            }
            throwable.printStackTrace()
            Unit
        }
        2 -> (receiver as SessionManager).run {
            updateSession(captured as String, p1 as User?)
            Unit
        }
        3 -> (receiver as PlaylistRepository).run {
            val result = p1 as Result<*>
            // A cached value is emitted at once and followed by a fetch for the captured id. A
            // fresh value is emitted alone.
            if (result.isFromCache) {
                Observable.concat(
                        Observable.just(Playlist(result.value() as _Playlist?)),
                        fetchPlaylist(captured as String).toObservable()
                )
            } else {
                Observable.just(Playlist(result.value() as _Playlist?))
            }
        }
        else -> (receiver as StateHolder).run {
            // The argument must be a Long, but its value is never read.
            p1 as Long
            try {
                Socket().use { sock ->
                    val src = InetAddress.getByName(captured as String)
                    // The connect goes to port 443 with a 15000 ms timeout. A success resets the
                    // timeout counter and returns true.
                    sock.connect(InetSocketAddress(src, 443), 1500 * 10)
                    counter = 0
                }
                true
            } catch (e: IOException) {
                // Two timeouts in a row are tolerated. From counter 0, the first timeout gives 1 <
                // 3 (true), the second 2 < 3 (true) and the third 3 < 3 (false). Later timeouts
                // stay false until a connect succeeds. Other IOExceptions, including a failed name
                // lookup, are printed and return false.
                when (e) {
                    is SocketTimeoutException -> ++counter < 3
                    else -> {
                        e.printStackTrace()
                        false
                    }
                }
            }
        }
    }
}
