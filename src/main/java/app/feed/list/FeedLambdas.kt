/*
 * Packs three unrelated callbacks into one function object, with id choosing the branch and
 * instance and rule holding the captured values that each branch casts to its own types. Branch 0
 * handles the error of a poll feed request through a FeedListPresenter3. Branch 1 builds a page
 * response with follow states merged into its users. Any other id turns an album Result into an
 * Observable of albums.
 */
package app.feed.list

import app.core.AlbumRepository
import com.nytimes.android.external.store.util.Result
import com.lorvinix.lorvinix.model.domain.Album
import com.lorvinix.lorvinix.model.domain.FollowStatus
import com.lorvinix.lorvinix.model.domain.Page
import com.lorvinix.lorvinix.model.domain.PollFeed
import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.model.domain.exception.NetworkException
import com.lorvinix.lorvinix.model.entity._Album
import com.lorvinix.lorvinix.model.entity._Page
import io.reactivex.Observable
import retrofit2.Response

/**
 * The casts are unchecked, so an id paired with the wrong instance or rule fails with a
 * ClassCastException only when invoke runs.
 */
class FeedLambdas(val instance: Any?, val rule: Any?, val id: Int) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        // Any id other than 0 or 1 falls into the album branch.
        return when (id) {
            // Error of a poll feed request: show the message, drop a missing feed, reload on a bad request
            0 -> {
                val error = value as Throwable
                val presenter = instance as FeedListPresenter3
                val feed = rule as PollFeed
                // Errors that are not NetworkException get no view update and are only printed.
                if (error is NetworkException) {
                    val feedView = presenter.view
                    feedView.showError(error.networkError.errorMessage().orEmpty())
                    // Other status codes only show the message, and the feed stays in the list.
                    when (error.networkError.statusCode) {
                        404 -> presenter.removeFeedFromList(feed)
                        400 -> presenter.fetchFeedById(feed.id)
                    }
                }
                error.printStackTrace()
                Unit
            }
            // Merges the follow states into the users of a page
            1 -> {
                val followResponse = value as Response<*>
                val users = instance as List<User>
                val event = rule as Response<*>
                // A null body gives an empty map, so every user is returned unchanged; with
                // duplicate ids, associateBy keeps the last status.
                val statusById = (followResponse.body() as List<FollowStatus>?)
                    ?.associateBy { it.id }
                    ?: emptyMap()
                val mergedUsers = users.map { user ->
                    val status = statusById[user.id]
                    // Example: users A and B with one status for A where isFollow is true gives a
                    // copy of A with isFollow true, and B as it was.
                    if (status != null) user.copy(isFollow = status.isFollow) else user
                }
                // The page data comes from the body of the rule response, wrapped in a new success
                // response.
                Response.success(Page(event.body() as _Page<*>, mergedUsers))
            }
            // A cached album is followed by a fresh copy
            else -> {
                val result = value as Result<*>
                val albumRepository = instance as AlbumRepository
                val albumId = rule as String
                if (result.isFromCache) {
                    // concat subscribes to the fetch only after the cached album is emitted, so a
                    // subscriber sees the cached album first and then the fresh copy.
                    Observable.concat(
                        Observable.just(Album(result.value() as _Album)),
                        albumRepository.fetchAlbum(albumId).toObservable()
                    )
                } else {
                    Observable.just(Album(result.value() as _Album))
                }
            }
        }
    }
}
