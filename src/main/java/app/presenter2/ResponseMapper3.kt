/*
 * Turns a Retrofit response, a bare entity or an error into its mapped form, using a branch fixed
 * by the constructor index. Successful responses have their entity bodies converted to domain
 * types and are rewrapped. Unsuccessful ones all go to PlayerHelpers.errorResponse with their HTTP
 * status code. Paged branches pass the raw page object along with the mapped results to
 * PowerUtils.toPageResponse. Error branches return Unit, so an instance can serve as an error
 * handler whose result is ignored.
 */
package app.presenter2

import app.core.CommentHelpers
import app.core.PlayerHelpers
import app.di.PowerUtils
import app.display.UserItem
import com.lorvinix.lorvinix.model.domain.Album
import com.lorvinix.lorvinix.model.domain.AuditionEvent
import com.lorvinix.lorvinix.model.domain.Broadcast
import com.lorvinix.lorvinix.model.domain.Comment
import com.lorvinix.lorvinix.model.domain.Location
import com.lorvinix.lorvinix.model.domain.Playlist
import com.lorvinix.lorvinix.model.domain.VenueActivity
import com.lorvinix.lorvinix.model.domain.asResponseContainer
import com.lorvinix.lorvinix.model.entity._Album
import com.lorvinix.lorvinix.model.entity._AuditionEvent
import com.lorvinix.lorvinix.model.entity._Broadcast
import com.lorvinix.lorvinix.model.entity._Comment
import com.lorvinix.lorvinix.model.entity._Location
import com.lorvinix.lorvinix.model.entity._Page
import com.lorvinix.lorvinix.model.entity._Playlist
import com.lorvinix.lorvinix.model.entity._VenueActivity
import retrofit2.Response

// Maps API responses to domain objects, or prints errors, depending on [index].
class ResponseMapper3(@JvmField val index: Int) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        when (index) {
            // The value must be a Throwable, or the cast throws ClassCastException.
            // CriticReviewPresenter's load errors land here with index 0.
            0, 1, 2, 3, 17 -> {
                (value as Throwable).printStackTrace()
                return Unit
            }
            4 -> {
                // Index 4 takes a UserItem rather than a response and yields only its welcome
                // message.
                val user = value as UserItem
                return user.welcomeMessage
            }
            5 -> {
                val response = value as Response<*>
                return if (response.isSuccessful) {
                    // A successful response with a null body throws at the !!, whereas the list
                    // and page branches pass a null body through as null.
                    val comment = response.body()!! as _Comment
                    Response.success(Comment(comment))
                } else {
                    // A non-2xx response is handed over with its own status code, for example 404.
                    // Every response branch below repeats this.
                    PlayerHelpers.errorResponse<Any>(response, response.code())
                }
            }
            6, 12, 13 -> {
                val response = value as Response<*>
                return if (response.isSuccessful) {
                    Response.success(response.body().asResponseContainer())
                } else {
                    PlayerHelpers.errorResponse<Any>(response, response.code())
                }
            }
            7 -> {
                val response = value as Response<*>
                return if (response.isSuccessful) {
                    // The raw page goes to toPageResponse as well as the mapped albums. A null
                    // body or null results gives null albums, not an empty list.
                    val page = response.body() as _Page<_Album>?
                    val albums = (response.body() as _Page<_Album>?)?.results?.map { Album(it) }
                    PowerUtils.toPageResponse(page, albums)
                } else {
                    PlayerHelpers.errorResponse<Any>(response, response.code())
                }
            }
            8 -> {
                val response = value as Response<*>
                return if (response.isSuccessful) {
                    // A null body becomes Response.success(null), and an empty list stays empty.
                    val events = (response.body() as List<_AuditionEvent>?)?.map { AuditionEvent(it) }
                    Response.success(events)
                } else {
                    PlayerHelpers.errorResponse<Any>(response, response.code())
                }
            }
            9 -> {
                val response = value as Response<*>
                return if (response.isSuccessful) {
                    val activities = (response.body() as List<_VenueActivity>?)?.map { VenueActivity(it) }
                    Response.success(activities)
                } else {
                    PlayerHelpers.errorResponse<Any>(response, response.code())
                }
            }
            10 -> {
                val response = value as Response<*>
                return if (response.isSuccessful) {
                    val page = response.body() as _Page<_Comment>?
                    var comments: ArrayList<Comment>? = null
                    val results = (response.body() as _Page<_Comment>?)?.results
                    if (results != null) {
                        // Presized to the result count, so 20 results allocate a capacity of 20.
                        // Each entity is passed with the list to CommentHelpers.addComment.
                        val list = ArrayList<Comment>(results.size)
                        for (comment in results) {
                            CommentHelpers.addComment(comment, list)
                        }
                        comments = list
                    }
                    PowerUtils.toPageResponse(page, comments)
                } else {
                    PlayerHelpers.errorResponse<Any>(response, response.code())
                }
            }
            11 -> {
                val response = value as Response<*>
                return if (response.isSuccessful) {
                    // A null body yields Response.success(null), the same as indexes 8 and 9.
                    val locations = (response.body() as List<_Location>?)?.map { Location(it) }
                    Response.success(locations)
                } else {
                    PlayerHelpers.errorResponse<Any>(response, response.code())
                }
            }
            14 -> {
                val response = value as Response<*>
                return if (response.isSuccessful) {
                    val page = response.body() as _Page<_Broadcast>?
                    val broadcasts = (response.body() as _Page<_Broadcast>?)?.results?.map { Broadcast(it) }
                    PowerUtils.toPageResponse(page, broadcasts)
                } else {
                    PlayerHelpers.errorResponse<Any>(response, response.code())
                }
            }
            // Indexes 15 and 16 convert a bare entity rather than a response and return the domain
            // object without a Response wrapper.
            15 -> return Album(value as _Album)
            16 -> return Playlist(value as _Playlist)
            // Index 18 logs the same way as 0 to 3 and 17.
            18 -> {
                val throwable = value as Throwable
                throwable.printStackTrace()
                return Unit
            }
            else -> {
                value as Throwable
                return Unit
            }
        }
    }
}
