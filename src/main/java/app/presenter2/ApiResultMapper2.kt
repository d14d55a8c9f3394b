/*
 * Converts one untyped argument into a result, with the work chosen by the integer passed to the
 * constructor. Each branch first casts the argument to the type it expects. A null or mismatched
 * argument throws at that cast, so every code must be paired with the matching input. Error
 * branches print a Throwable and yield Unit. Response branches turn retrofit entity bodies into
 * domain objects and pass failed responses to PlayerHelpers.errorResponse. The remaining branches
 * read one field or ignore the argument.
 */
package app.presenter2

import com.lorvinix.lorvinix.SVApplication
import com.lorvinix.lorvinix.model.domain.Auth
import com.lorvinix.lorvinix.model.domain.Comment
import com.lorvinix.lorvinix.model.domain.LordeRioQuestionnaire
import com.lorvinix.lorvinix.model.domain.Feed
import com.lorvinix.lorvinix.model.domain.FeedOpenGraph
import com.lorvinix.lorvinix.model.domain.NotificationSetting
import com.lorvinix.lorvinix.model.domain.Page
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.domain.Playlist
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.model.domain.VenueActivity
import com.lorvinix.lorvinix.model.entity._Comment
import com.lorvinix.lorvinix.model.entity._LordeRioQuestionnaire
import com.lorvinix.lorvinix.model.entity._FeedOpenGraph
import com.lorvinix.lorvinix.model.entity._NotificationSetting
import com.lorvinix.lorvinix.model.entity._Page
import com.lorvinix.lorvinix.model.entity._Playlist
import com.lorvinix.lorvinix.model.entity._Song
import com.lorvinix.lorvinix.model.entity._VenueActivity
import app.core.CommentHelpers
import app.core.PlayerHelpers
import app.di.PowerUtils
import okhttp3.ResponseBody
import retrofit2.Response

class ApiResultMapper2(private val type: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (type) {
            // Prints the stack trace and yields Unit, the value of printStackTrace; codes 1, 2, 3,
            // 7 and 8 do exactly the same.
            0 -> {
                val t = p1 as Throwable
                t.printStackTrace()


            }
            1 -> {
                val t = p1 as Throwable
                t.printStackTrace()


            }
            2 -> {
                val t = p1 as Throwable
                t.printStackTrace()


            }
            3 -> {
                val t = p1 as Throwable
                t.printStackTrace()


            }
            // Codes 4 and 5 only require a ResponseBody and return Unit; codes 6 and 10 do the
            // same for a User and a Feed.
            4 -> {
                val responseBody = p1 as ResponseBody
                SVApplication.ZERO
                Unit


            }
            5 -> {
                val responseBody = p1 as ResponseBody
                Unit


            }
            6 -> {
                val user = p1 as User
                Unit


            }
            7 -> {
                val t = p1 as Throwable
                t.printStackTrace()


            }
            8 -> {
                val t = p1 as Throwable
                t.printStackTrace()


            }
            9 -> {
                // Returns the owner's nickname, or an empty string when the user, the profile or
                // the nickname is null.
                val playableItem = p1 as PlayableItem
                playableItem.user?.profile?.nickname ?: ""


            }
            10 -> {
                val feed = p1 as Feed
                Unit


            }
            11 -> {
                // Generic arguments are erased at runtime, so this cast checks only the Response
                // class; a wrong element type fails later inside map.
                @Suppress("UNCHECKED_CAST")
                val response = p1 as Response<_Page<_VenueActivity>>
                if (response.isSuccessful) {
                    val venueActivityPage = response.body()
                    // A missing body or missing results gives a null list rather than an empty
                    // one; both the body and the list go to PowerUtils.toPageResponse.
                    val entityList =
                        if (venueActivityPage != null && venueActivityPage.results != null) {
                            venueActivityPage.results.map { VenueActivity(it) }
                        } else null

                    PowerUtils.toPageResponse(venueActivityPage, entityList)

                } else {
                    // Every converting branch sends a failed response out through this call with
                    // the raw response and its HTTP code, e.g. a 404 passes 404.
                    PlayerHelpers.errorResponse(response, response.code())
                }
            }
            12 -> {
                val response = p1 as Response<_FeedOpenGraph>
                if (response.isSuccessful) {
                    // A successful response must carry a body; an empty one, such as a 204, throws
                    // NullPointerException at the assertion, as in codes 15, 17 and 18.
                    Response.success(FeedOpenGraph(response.body()!!))
                } else {
                    PlayerHelpers.errorResponse(response, response.code())
                }
            }
            13 -> {
                @Suppress("UNCHECKED_CAST")
                val response = p1 as Response<_Page<_Comment>>
                if (response.isSuccessful) {
                    val commentPage = response.body()
                    val entityList =
                        if (commentPage != null && commentPage.results != null) {
                            val list: ArrayList<Comment> = arrayListOf()
                            // The list starts empty and is only handed to
                            // CommentHelpers.addComment, so it holds whatever those calls add; it
                            // is returned even if they add nothing.
                            commentPage.results.forEach {
                                CommentHelpers.addComment(it, list)
                            }
                            list
                        } else null

                    PowerUtils.toPageResponse(commentPage, entityList)

                } else {
                    PlayerHelpers.errorResponse(response, response.code())
                }
            }
            14 -> {
                @Suppress("UNCHECKED_CAST")
                val response = p1 as Response<_Page<_Song>>
                if (response.isSuccessful) {
                    val playListItemPage = response.body()
                    // Unlike codes 11 and 13, the body is not checked for null; the whole page
                    // goes to the Page constructor as it is.
                    Response.success(Page(playListItemPage))
                } else {
                    PlayerHelpers.errorResponse(response, response.code())
                }
            }
            15 -> {
                val response = p1 as Response<_LordeRioQuestionnaire>
                if (response.isSuccessful) {
                    Response.success(LordeRioQuestionnaire(response.body()!!))
                } else {
                    PlayerHelpers.errorResponse(response, response.code())
                }
            }
            16 -> {
                val response = p1 as Response<_Playlist>
                if (response.isSuccessful) {
                    // Casting to a nullable type lets a missing body reach the Playlist
                    // constructor instead of throwing.
                    val playListItemPage = response.body() as _Playlist?
                    Response.success(Playlist(playListItemPage))
                } else {
                    PlayerHelpers.errorResponse(response, response.code())
                }
            }
            17 -> {
                val response = p1 as Response<_NotificationSetting>
                if (response.isSuccessful) {
                    Response.success(NotificationSetting(response.body()!!))
                } else {
                    PlayerHelpers.errorResponse(response, response.code())
                }
            }
            18 -> {
                val response = p1 as Response<_Comment>
                if (response.isSuccessful) {
                    Response.success(Comment(response.body()!!))
                } else {
                    PlayerHelpers.errorResponse(response, response.code())
                }
            }
            19 -> {
                val auth = p1 as Auth
                auth.token


            }
            20 -> {
                val playListItemPage = p1 as _Playlist
                Playlist(playListItemPage)


            }
            21 -> {
                // Yields a name only for a Song that has an album with a name; any other
                // PlayableItem gives an empty string.
                val playableItem = p1 as PlayableItem
                (playableItem as? Song)?.album?.name ?: ""


            }
            22 -> {
                @Suppress("UNCHECKED_CAST")
                val page = p1 as Page<Song>
                // The Page<Song> cast is unchecked, so results may hold other objects at runtime;
                // this keeps only real Song instances, so three elements with one non-Song give
                // two.
                page.results.filterIsInstance<Song>()
            }
            else -> {
                // Reached for every code other than 0 to 22, negative ones included; the results
                // list is returned unfiltered.
                @Suppress("UNCHECKED_CAST")
                (p1 as Page<Song>).results


            }
        }
    }
}
