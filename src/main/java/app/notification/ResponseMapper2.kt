/*
 * Converts values from network and player calls, choosing the conversion by kind so one class can
 * back many lambdas. Kinds 0, 1 and any unknown kind print a Throwable; 2, 12 and 13 drop their
 * input; 14 tests a playlist. The rest take a Retrofit Response, map a successful entity body into
 * domain objects in a new Response, and pass failures with their HTTP code to
 * PlayerHelpers.errorResponse. A value of the wrong outer type throws ClassCastException.
 */
package app.notification

import app.core.CommentHelpers
import app.core.PlayerHelpers
import app.core.isPlayablePublic
import app.di3.ComponentHolder
import app.response.toPageResponse
import com.lorvinix.lorvinix.model.domain.Banner
import com.lorvinix.lorvinix.model.domain.ClapHistory
import com.lorvinix.lorvinix.model.domain.Comment
import com.lorvinix.lorvinix.model.domain.InvitationLinks
import com.lorvinix.lorvinix.model.domain.MerchandiseUser
import com.lorvinix.lorvinix.model.domain.Page
import com.lorvinix.lorvinix.model.domain.Playlist
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.domain.asResponseContainer
import com.lorvinix.lorvinix.model.entity._Banner
import com.lorvinix.lorvinix.model.entity._ClapAgreement
import com.lorvinix.lorvinix.model.entity._ClapHistory
import com.lorvinix.lorvinix.model.entity._Comment
import com.lorvinix.lorvinix.model.entity._InvitationLinks
import com.lorvinix.lorvinix.model.entity._MerchandiseUser
import com.lorvinix.lorvinix.model.entity._Page
import com.lorvinix.lorvinix.model.entity._Song
import okhttp3.ResponseBody
import retrofit2.Response

class ResponseMapper2(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        // The result type depends on kind: Unit, a Response, or a Boolean, hence Any?.
        return when (kind) {
            0, 1 -> {
                (value as Throwable).printStackTrace()
                Unit
            }
            2 -> {
                Unit
            }
            3 -> {
                // Generic arguments are erased, so only the Response type is checked; a wrong body
                // type fails later, when the results are mapped.
                val response = value as Response<_Page<_ClapHistory>>
                if (response.isSuccessful) {
                    // A null body or null results list reaches toPageResponse as null rather than
                    // being replaced.
                    toPageResponse(response.body(), response.body()?.results?.map { ClapHistory(it) })
                } else {
                    PlayerHelpers.errorResponse<Page<ClapHistory>>(response, response.code())
                }
            }
            4 -> {
                val response = value as Response<_ClapAgreement>
                if (response.isSuccessful) {
                    // Only the agreement's content is kept, so the success body is a String or
                    // null.
                    Response.success(response.body()?.content)
                } else {
                    PlayerHelpers.errorResponse<String>(response, response.code())
                }
            }
            5 -> {
                val response = value as Response<_Page<_MerchandiseUser>>
                if (response.isSuccessful) {
                    // Unlike kinds 3 and 11, a missing results list becomes an empty list and the
                    // Page is built directly.
                    Response.success(Page(response.body(), response.body()?.results?.map { MerchandiseUser(it) } ?: emptyList()))
                } else {
                    PlayerHelpers.errorResponse<Page<MerchandiseUser>>(response, response.code())
                }
            }
            6 -> {
                val response = value as Response<_InvitationLinks>
                if (response.isSuccessful) {
                    // A successful response with no body throws NullPointerException here instead
                    // of producing an error Response.
                    Response.success(InvitationLinks(response.body()!!))
                } else {
                    PlayerHelpers.errorResponse<InvitationLinks>(response, response.code())
                }
            }
            7 -> {
                val response = value as Response<*>
                if (response.isSuccessful) {
                    // Kinds 7 and 8 are handled the same way: the untyped body is wrapped by
                    // asResponseContainer.
                    Response.success(response.body().asResponseContainer())
                } else {
                    PlayerHelpers.errorResponse<Any>(response, response.code())
                }
            }
            8 -> {
                val response = value as Response<*>
                if (response.isSuccessful) {
                    Response.success(response.body().asResponseContainer())
                } else {
                    PlayerHelpers.errorResponse<Any>(response, response.code())
                }
            }
            9 -> {
                val response = value as Response<List<_Banner>>
                if (response.isSuccessful) {
                    // A null body gives a successful Response holding null, not an empty list.
                    Response.success(response.body()?.map(::Banner))
                } else {
                    PlayerHelpers.errorResponse<List<Banner>>(response, response.code())
                }
            }
            10 -> {
                val response = value as Response<_Page<_Comment>>
                if (response.isSuccessful) {
                    val page = response.body()
                    // The helper converts each entry and appends it to the list
                    val comments = response.body()?.results?.let { results ->
                        val list = ArrayList<Comment>()
                        for (comment in results) {
                            CommentHelpers.addComment(comment, list)
                        }
                        list
                    }
                    toPageResponse(page, comments)
                } else {
                    PlayerHelpers.errorResponse<Page<Comment>>(response, response.code())
                }
            }
            11 -> {
                val response = value as Response<_Page<_Song>>
                if (response.isSuccessful) {
                    toPageResponse(response.body(), response.body()?.results?.map { Song(it) })
                } else {
                    PlayerHelpers.errorResponse<Page<Song>>(response, response.code())
                }
            }
            12 -> {
                // The casts in kinds 12 and 13 only check the input's type; the result is Unit
                // either way.
                val response = value as Response<Void>
                Unit
            }
            13 -> {
                val body = value as ResponseBody
                Unit
            }
            14 -> {
                val playlist = value as Playlist;
                // True when the playlist is not publicly playable, with ownership taken from
                // whether its user is the current user.
                !playlist.isPlayablePublic(ComponentHolder.currentUserManager.isCurrentUser(playlist.user))
            }
            else -> {
                (value as Throwable).printStackTrace()
                Unit
            }
        }
    }
}
