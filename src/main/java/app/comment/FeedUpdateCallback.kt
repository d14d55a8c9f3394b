/*
 * Packs two unrelated handlers into one Function1 and picks between them by kind. Kind 0 handles a
 * failed request on a poll feed page, using the captured presenter and feed. Kind 1 maps a song
 * entity to a Song, caches it in the captured repository under the captured id and returns it. Any
 * other kind returns Unit without touching value.
 */
package app.comment

import app.blocklist.SongRepositoryImpl
import app.core.applySchedulers
import app.core.composeSingle
import app.core.composeWithDrmRetry
import app.lifecycle.addTo
import app.notification.ResponseMapper
import app.update.FunctionConsumer
import com.lorvinix.lorvinix.model.domain.PollFeed
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.domain.exception.NetworkException
import com.lorvinix.lorvinix.model.entity._Song

/** Callback that runs one of several handlers, chosen by [kind], on the captured [first] and [second] values. */
class FeedUpdateCallback(
    val first: Any?,
    val second: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                // The casts assume the caller built this with kind 0 for a presenter and feed
                // pair; any other value types throw ClassCastException here.
                val throwable = value as Throwable
                val presenter = first as ChildCommentPresenter
                val feed = second as PollFeed
                // Only NetworkException gets the alert and the status handling; any other
                // throwable skips straight to the stack trace.
                if (throwable is NetworkException) {
                    val view = presenter.view
                    view.showAlert(throwable.networkError.errorMessage())
                    // Status codes other than 404 and 400 leave the page open with just the alert
                    // shown.
                    when (throwable.networkError.statusCode) {
                        404 -> presenter.view.closePage()
                        400 -> {
                            val id = feed.id
                            // The refetch uses the captured feed's id, so the page reloads the
                            // same feed rather than moving to a different one.
                            val single = presenter.apiManager.fetchFeed(id).composeWithDrmRetry().composeSingle().applySchedulers()
                            // The feed fetched again replaces the one shown.
                            val disposable = single.subscribe(
                                { updatedFeed -> presenter.replaceFeed(updatedFeed) },
                                FunctionConsumer(9, ResponseMapper(3)),
                            )
                            disposable.addTo(presenter)
                        }
                    }
                }
                // Runs for every throwable, whether or not it was a NetworkException or triggered
                // a close or refetch.
                throwable.printStackTrace()
                return Unit
            }
            1 -> {
                val songEntity = value as _Song
                val repository = first as SongRepositoryImpl
                val id = second as String
                // The returned Song, not the raw entity, is the value the caller receives, and the
                // cached copy is the same object.
                val song = Song(songEntity)
                // The key is the captured id, not one read from the entity, so lookups must use
                // the id the caller passed in.
                repository.songCache.put(id, song)
                return song
            }
            else -> return Unit
        }
    }
}
