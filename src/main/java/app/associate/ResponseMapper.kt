/*
 * Maps a numeric id to one of several callbacks that each take one untyped argument. Some ids
 * ignore the argument, some print a throwable, one reads a view model's state, and two post a feed
 * on the default EventBus. Several ids turn a Retrofit response of an entity type into its domain
 * type, and any other id treats the argument as an error to show to the user. The argument's
 * runtime type must match the cast in the chosen branch, or the cast throws ClassCastException.
 */
package app.associate

import com.lorvinix.lorvinix.SVApplication
import com.lorvinix.lorvinix.model.domain.Comment
import com.lorvinix.lorvinix.model.domain.Count
import com.lorvinix.lorvinix.model.domain.Feed
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.domain.TwoWayCode
import com.lorvinix.lorvinix.model.domain.VenueActivity
import com.lorvinix.lorvinix.model.domain.exception.NetworkException
import com.lorvinix.lorvinix.model.entity._Comment
import com.lorvinix.lorvinix.model.entity._Count
import com.lorvinix.lorvinix.model.entity._Page
import com.lorvinix.lorvinix.model.entity._Song
import com.lorvinix.lorvinix.model.entity._TwoWayCode
import com.lorvinix.lorvinix.model.entity._VenueActivity
import app.core.CommentHelpers
import core.ErrorResponses
import app.di3.ComponentHolder
import app.model.holder.FeedHolder
import network.PageResponses
import org.greenrobot.eventbus.EventBus
import retrofit2.Response
import app.support.DialogUtils
import app.support.NetworkErrorHandler
import viewmodel.ItemViewModel

/**
 * Several single-argument callbacks in one class; [id] selects which one runs
 */
class ResponseMapper(val id: Int) : (Any?) -> Any? {

    /**
     * The casts to generic Response types cannot be checked at runtime, so only the raw Response
     * type is verified there.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        return when (id) {
            // These ids return Unit whatever they receive, null included.
            0, 3, 4, 8, 9, 16 -> Unit
            // The argument must be a non-null Throwable; its stack trace goes to standard error
            // before Unit is returned.
            1, 2, 17, 18 -> {
                (o as Throwable).printStackTrace()
                Unit
            }
            5 -> (o as ItemViewModel).state
            6, 7 -> {
                // The nullable cast accepts null, but the `!!` below then throws
                // NullPointerException, so a feed is required.
                val feed = o as Feed?
                val bus = EventBus.getDefault()
                bus.post(FeedHolder(feed!!))
                Unit
            }
            // On success each raw result becomes a VenueActivity; a null body or null results list
            // passes a null list to PageResponses.create. On failure the response and its HTTP
            // status code go to ErrorResponses.create.
            10 -> {
                val event = o as Response<_Page<_VenueActivity>>
                if (event.isSuccessful) {
                    val page = event.body()
                    PageResponses.create(page, page?.results?.map { VenueActivity(it) })
                } else {
                    ErrorResponses.create(event, event.code())
                }
            }
            11 -> {
                // The successful body is wrapped as given, without a null check, unlike ids 12 and
                // 14.
                val event = o as Response<_VenueActivity>
                if (event.isSuccessful) {
                    Response.success(VenueActivity(event.body()))
                } else {
                    ErrorResponses.create(event, event.code())
                }
            }
            12 -> {
                // A successful response with an empty body throws NullPointerException at
                // `body()!!`.
                val event = o as Response<_Count>
                if (event.isSuccessful) {
                    Response.success(Count(event.body()!!))
                } else {
                    ErrorResponses.create(event, event.code())
                }
            }
            13 -> {
                val event = o as Response<_Page<_Song>>
                if (event.isSuccessful) {
                    val page = event.body()
                    PageResponses.create(page, page?.results?.map { Song(it) })
                } else {
                    ErrorResponses.create(event, event.code())
                }
            }
            14 -> {
                val event = o as Response<_TwoWayCode>
                if (event.isSuccessful) {
                    Response.success(TwoWayCode(event.body()!!))
                } else {
                    ErrorResponses.create(event, event.code())
                }
            }
            15 -> {
                // The list stays null when the page or its results are null; otherwise a fresh
                // list is built by passing each raw comment, in order, to
                // CommentHelpers.addComment.
                val event = o as Response<_Page<_Comment>>
                if (event.isSuccessful) {
                    val page = event.body()
                    var list: ArrayList<Comment>? = null
                    val results = page?.results
                    if (results != null) {
                        list = ArrayList()
                        for (comment in results) {
                            CommentHelpers.addComment(comment, list)
                        }
                    }
                    PageResponses.create(page, list)
                } else {
                    ErrorResponses.create(event, event.code())
                }
            }
            else -> {
                // Any id outside 0 to 18 arrives here. The argument must be a Throwable, and only
                // a NetworkException reaches the user.
                val error = o as Throwable
                if (error is NetworkException) {
                    val networkError = error.networkError
                    // The error code is compared as a string: this one shows a dialog, and every
                    // other code shows a toast.
                    if (networkError.errorCode() == "101001") {
                        val activity = (ComponentHolder.applicationContext as SVApplication).currentActivity()
                        // With no current activity, no dialog is shown and the error is dropped.
                        if (activity != null) {
                            DialogUtils.show(activity)
                        }
                    } else {
                        NetworkErrorHandler.showErrorToast(networkError)
                    }
                }
                Unit
            }
        }
    }
}
