package app.comment

import app.blocklist.SongRepositoryImpl
import app.core.FollowRepositoryImpl
import app.core.applySchedulers
import app.core.composeSingle
import app.core.composeWithDrmRetry
import app.feed.list.FeedListPresenter
import app.lifecycle.addTo
import app.model.holder.FeedHolder
import app.notification.ResponseMapper
import app.player.ConsumerDelegate
import app.update.FunctionConsumer
import app.update.ResponseHandler
import app.user.songs.UserSongsPresenter
import app.ui.model.UiModel
import com.lorvinix.lorvinix.model.domain.CommentableItem
import com.lorvinix.lorvinix.model.domain.Feed
import com.lorvinix.lorvinix.model.domain.PollFeed
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.domain.exception.NetworkException
import com.lorvinix.lorvinix.model.entity._Song
import org.greenrobot.eventbus.EventBus

/** Callback that runs one of several handlers, chosen by [kind], on the captured [first] and [second] values. */
class FeedUpdateCallback(
    val first: Any?,
    val second: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                // This matches the poll error handling, except that a 404 closes the page instead
                // of removing a feed.
                val throwable = value as Throwable
                val presenter = first as CommentPresenter2
                val feed = second as PollFeed
                if (throwable is NetworkException) {
                    val view = presenter.view
                    view.showErrorMessage(throwable.networkError.errorMessage())
                    when (throwable.networkError.statusCode) {
                        404 -> presenter.view.closePage()
                        400 -> {
                            val id = feed.id
                            val single = applySchedulers(composeSingle(composeWithDrmRetry(presenter.apiManager.fetchFeed(id))))
                            val disposable = single.subscribe(
                                ConsumerDelegate(9, ResponseHandler(5)),
                                FunctionConsumer(9, ResponseMapper(3)),
                            )
                            disposable.addTo(presenter)
                        }
                    }
                }
                throwable.printStackTrace()
                return Unit
            }
            1 -> {
                val songEntity = value as _Song
                val repository = first as SongRepositoryImpl
                val id = second as String
                val song = Song(songEntity)
                // The cache key is the id passed in, not one read from the entity. The new Song is
                // returned so the caller receives it as the mapped value.
                repository.songCache.put(id, song)
                return song
            }
            2 -> {
                val updatedFeed = value as Feed?
                val presenter = first as FeedListPresenter
                val feed: CommentableItem = second as Feed
                // The old pinned position is found before any change. If it equals index, onTop is
                // set false and then true, so it ends up true.
                val oldFeedPosition = presenter.feeds.indexOfFirst { oldFeed -> oldFeed.onTop == true }
                val index = presenter.feeds.indexOfFirst { item -> item.id == feed.id }
                if (index != -1) {
                    // Only the list is copied. The feed objects are shared, so the onTop changes
                    // also affect them.
                    val feedList = presenter.feeds.toMutableList()
                    if (oldFeedPosition != -1) {
                        feedList[oldFeedPosition].onTop = false
                    }
                    feedList[index].onTop = true
                    presenter.feeds = feedList
                    presenter.showFeeds()
                }
                // The event is posted even when the feed is not in the list, and updatedFeed must
                // be non-null.
                EventBus.getDefault().post(FeedHolder(updatedFeed!!))
                return Unit
            }
            3 -> {
                value as Throwable
                val repository = first as FollowRepositoryImpl
                val userId = second as String
                // After a failure the user is recorded as not followed.
                repository.setFollowed(userId, false)
                return Unit
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val songs = value as List<Song>
                val presenter = first as UserSongsPresenter
                val headerItem = second as UiModel.Header
                // The header is added only when there are songs. The next-page URL is cleared in
                // both cases, so no further page is requested.
                if (songs.isEmpty()) {
                    presenter.view.showSongs(emptyList())
                    presenter.view.setNextPageUrl(null)
                } else {
                    val items = buildList<UiModel> {
                        add(headerItem)
                        addAll(songs.map { song -> UiModel.SongItem(song) })
                    }
                    presenter.view.showSongs(items)
                    presenter.view.setNextPageUrl(null)
                }
                return Unit
            }
        }
    }
}
