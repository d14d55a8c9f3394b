/*
 * Function object that runs one of three unrelated handlers, chosen by kind. Each branch casts
 * param, target and extra to the types that branch needs, so a mismatched combination throws
 * ClassCastException, and every branch returns Unit.
 */
package app.feed.list

import app.associate.ResponseMapper
import app.core.applySchedulers
import app.core.composeSingle
import app.core.composeWithDrmRetry
import app.feed2.FocusSongPresenter
import app.lifecycle.addTo
import app.player.Function1Consumer
import app.player.TaskConsumer
import app.studio.fans.StudioApplicationDetailFragment
import com.lorvinix.lorvinix.model.domain.LordeRioApplication
import com.lorvinix.lorvinix.model.domain.PollFeed
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.domain.exception.NetworkException
import kotlin.jvm.internal.Ref

class FeedErrorHandler(private val target: Any, private val extra: Any, private val kind: Int) : (Any?) -> Any {

    override fun invoke(param: Any?): Any {
        when (kind) {
            // Error handler for a poll feed in UserFeedListPresenter.
            0 -> {
                val t = param as Throwable
                val obj = target as UserFeedListPresenter
                val feed = extra as PollFeed
                // Only network errors change the view; any other Throwable is just printed below.
                if (t is NetworkException) {
                    val view = obj.view
                    view.setSubtitle(t.networkError.errorMessage())
                    val code = t.networkError.statusCode
                    if (code != null) {
                        // A null status code skips both cases. For example, a 404 removes the feed
                        // from the list, while a 500 only sets the subtitle and prints the error.
                        if (code == 404) {
                            obj.removeFeed(feed)
                        } else if (code == 400) {
                            val id = feed.id
                            val response = obj.apiManager.fetchFeed(id)
                            val scheduled = response.applySchedulers()
                            val retried = scheduled.composeWithDrmRetry()
                            val single = retried.composeSingle()

                            val onSuccess = TaskConsumer(ResponseMapper(6), 15)
                            val onError = app.player.ResponseMapper(3)
                            val disposable = single.subscribe(onSuccess, Function1Consumer(9, onError))

                            // The subscription is registered with the presenter through addTo
                            // rather than kept here.
                            addTo(disposable, obj)
                        }
                    }
                }
                // Reached for every error, whether or not it was a network error.
                t.printStackTrace()
                return Unit
            }
            // Passes the received flag to setUserBlocked for the user of the given application.
            1 -> {
                val booleanValue = param as Boolean

                val obj = target as StudioApplicationDetailFragment
                val lordeRioApplication = extra as LordeRioApplication

                obj.presenter.setUserBlocked(lordeRioApplication.user.id, booleanValue)
                return Unit
            }
            else -> {
                val song = param as Song
                val callback = target as FocusSongPresenter.FocusSongView
                val isFocusSong = extra as Ref.BooleanRef

                callback.showSong(song)
                callback.setLoading(isFocusSong.element)
                return Unit
            }
        }
    }
}
