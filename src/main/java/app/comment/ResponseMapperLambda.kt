/*
 * Maps retrofit responses to domain responses, or returns a fixed value, by [kind]. Each mapping
 * branch turns a failure into PlayerHelpers.errorResponse with the response's code. A successful
 * body is converted with the domain type's constructor. Page kinds also convert each result and
 * rebuild the page through toPageResponse.
 */
package app.comment

import app.core.PlayerHelpers
import app.network.toPageResponse
import com.lorvinix.lorvinix.model.domain.Album
import com.lorvinix.lorvinix.model.domain.CriticReview
import com.lorvinix.lorvinix.model.domain.Page
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.model.domain.VenueActivity
import com.lorvinix.lorvinix.model.entity._Album
import com.lorvinix.lorvinix.model.entity._CriticReview
import com.lorvinix.lorvinix.model.entity._Page
import com.lorvinix.lorvinix.model.entity._Song
import com.lorvinix.lorvinix.model.entity._User
import com.lorvinix.lorvinix.model.entity._VenueActivity
import feed.adapter.VenueActivityAdapterDelegate
import retrofit2.Response

// Callbacks that ignore their argument and mappers of API responses to domain models, selected by [kind]
class ResponseMapperLambda(val kind: Int) : (Any?) -> Any? {

    /**
     * Kinds not listed below, such as 16, return whether the argument is a
     * VenueActivityAdapterDelegate.AdapterFeed.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        // These kinds ignore the argument and return Unit, so they serve as no-op success or error
        // callbacks.
        0, 1, 2, 3, 4, 5, 13, 14, 15, 17 -> Unit
        // Kind 6 wraps the page without converting its results, and a null body is passed to Page
        // as is.
        6 -> (p1 as Response<*>).run {
            if (this.isSuccessful) {
                val response = body() as _Page<*>?
                Response.success(Page(response))
            } else {
                PlayerHelpers.errorResponse(this, code())
            }
        }
        7 -> (p1 as Response<*>).run {
            if (this.isSuccessful) {
                val page = body() as _Page<*>?
                val list = (body() as _Page<*>?)?.results?.map { CriticReview(it as _CriticReview) }
                page.toPageResponse(list)
            } else {
                PlayerHelpers.errorResponse(this, code())
            }
        }
        8 -> (p1 as Response<*>).run {
            if (this.isSuccessful) {
                val page = body() as _Page<*>?
                val list = (body() as _Page<*>?)?.results?.map { Song(it as _Song?) }
                page.toPageResponse(list)
            } else {
                PlayerHelpers.errorResponse(this, code())
            }
        }
        9 -> (p1 as Response<*>).run {
            if (this.isSuccessful) {
                // Unlike kinds 11 and 12, a successful response with no body throws
                // NullPointerException here.
                val user = body()!! as _User
                Response.success(User(user))
            } else {
                PlayerHelpers.errorResponse(this, code())
            }
        }
        10 -> (p1 as Response<*>).run {
            if (this.isSuccessful) {
                val page = this.body() as _Page<*>?
                val list = (body() as _Page<*>?)?.results?.map { VenueActivity(it as _VenueActivity?) }
                page.toPageResponse(list)
            } else {
                PlayerHelpers.errorResponse(this, code())
            }
        }
        11 -> (p1 as Response<*>).run {
            if (this.isSuccessful) {
                val body = body() as _User?
                Response.success<User>(User(body))
            } else {
                PlayerHelpers.errorResponse(this, code())
            }
        }
        12 -> (p1 as Response<*>).run {
            return@run if (this.isSuccessful) {
                val body = body() as _Album?
                Response.success<Album>(Album(body))
            } else {
                PlayerHelpers.errorResponse(this, code())
            }
        }
        else -> p1 is VenueActivityAdapterDelegate.AdapterFeed
    }
}
