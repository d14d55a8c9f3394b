/*
 * Like ApiResultMapper2, converts one untyped argument into a result chosen by the constructor's
 * integer, casting first so that a null or wrong argument throws in that branch. Codes 0, 2, 3 and
 * 13 print a Throwable, and code 1 drops it silently. Codes 4, 5 and any code outside 0 to 15
 * accept a domain object and return Unit. Codes 6 to 12 convert retrofit responses of entity types
 * into responses of domain types, and codes 14 and 15 return a Boolean.
 */
package app.presenter2

import android.view.View
import app.adapter.FeaturedUsersDelegate
import app.core.PlayerHelpers
import app.di.PowerUtils
import com.lorvinix.lorvinix.model.domain.Album
import com.lorvinix.lorvinix.model.domain.DeleteAccountReason
import com.lorvinix.lorvinix.model.domain.Feed
import com.lorvinix.lorvinix.model.domain.Page
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.model.domain.VenueActivity
import com.lorvinix.lorvinix.model.entity.LikeItem
import com.lorvinix.lorvinix.model.entity._Album
import com.lorvinix.lorvinix.model.entity._ChartSong
import com.lorvinix.lorvinix.model.entity._DeleteAccountReason
import com.lorvinix.lorvinix.model.entity._LikeItem
import com.lorvinix.lorvinix.model.entity._Page
import com.lorvinix.lorvinix.model.entity._RepostUser
import com.lorvinix.lorvinix.model.entity._Song
import com.lorvinix.lorvinix.model.entity._VenueActivity
import retrofit2.Response

class ResponseListMapper(private val type: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (type) {
            0 -> {
                val t = p1 as Throwable
                t.printStackTrace()


            }
            // Unlike codes 0, 2 and 3, the Throwable is discarded without printing.
            1 -> {
                val data = p1 as Throwable
                Unit


            }
            2 -> {
                val throwable = p1 as Throwable
                throwable.printStackTrace()


            }
            3 -> {
                val t = p1 as Throwable
                t.printStackTrace()


            }
            4 -> {
                val user = p1 as User
                Unit


            }
            5 -> {
                val feed = p1 as Feed
                Unit


            }
            6 -> {
                // Same conversion as code 11 of ApiResultMapper2: a null body or null results
                // yields a null list for PowerUtils.toPageResponse.
                @Suppress("UNCHECKED_CAST")
                val response = p1 as Response<_Page<_VenueActivity>>
                if (response.isSuccessful) {
                    val venueActivityPage = response.body()
                    val entityList =
                        if (venueActivityPage != null && venueActivityPage.results != null) {
                            venueActivityPage.results.map { VenueActivity(it) }
                        } else null

                    PowerUtils.toPageResponse(venueActivityPage, entityList)

                } else {
                    PlayerHelpers.errorResponse(response, response.code())
                }
            }
            7 -> {
                @Suppress("UNCHECKED_CAST")
                val response = p1 as Response<_Page<_RepostUser>>
                if (response.isSuccessful) {
                    val playListItemPage = response.body()
                    // Each repost entry contributes the User built from its nested user; a null
                    // body or null results gives null through the safe calls.
                    val entityList = playListItemPage?.results?.map { User(it.user) }

                    PowerUtils.toPageResponse(playListItemPage, entityList)

                } else {
                    PlayerHelpers.errorResponse(response, response.code())
                }
            }
            8 -> {
                @Suppress("UNCHECKED_CAST")
                val response = p1 as Response<List<_DeleteAccountReason>>
                if (response.isSuccessful) {
                    // A null body becomes a successful Response holding null rather than an error.
                    val entityList = response.body()?.map { DeleteAccountReason(it) }

                    Response.success(entityList)
                } else {
                    PlayerHelpers.errorResponse(response, response.code())
                }
            }
            9 -> {
                @Suppress("UNCHECKED_CAST")
                val response = p1 as Response<_Page<_ChartSong>>
                if (response.isSuccessful) {
                    val playListItemPage = response.body()
                    // Each chart entry is unwrapped to its nested song before conversion.
                    val entityList = playListItemPage?.results?.map { Song(it.song) }

                    PowerUtils.toPageResponse(playListItemPage, entityList)

                } else {
                    PlayerHelpers.errorResponse(response, response.code())
                }
            }
            10 -> {
                val response = p1 as Response<_LikeItem<*>>
                if (response.isSuccessful) {
                    // Requires a body whose id, type, enable, createdAt and lastModified are all
                    // non-null, each throwing NullPointerException otherwise. Its likableItem must
                    // be an _Album, or a ClassCastException follows; the star projection means the
                    // item type is checked only at that cast.
                    val body = response.body()!!
                    Response.success(
                        LikeItem(
                            body.id!!,
                            body.type!!,
                            Album(body.likableItem as _Album),
                            body.enable!!,
                            body.createdAt!!,
                            body.lastModified!!
                        )
                    )
                } else {
                    PlayerHelpers.errorResponse(response, response.code())
                }
            }
            11 -> {
                val response = p1 as Response<_Song>
                if (response.isSuccessful) {
                    // The body is passed without a null assertion, so a missing body reaches the
                    // Song constructor.
                    Response.success(Song(response.body()))
                } else {
                    PlayerHelpers.errorResponse(response, response.code())
                }
            }
            12 -> {
                @Suppress("UNCHECKED_CAST")
                val response = p1 as Response<_Page<_Song>>
                if (response.isSuccessful) {
                    val playListItemPage = response.body()
                    // The whole page, null or not, goes to the Page constructor.
                    Response.success(Page(playListItemPage))
                } else {
                    PlayerHelpers.errorResponse(response, response.code())
                }
            }
            13 -> {
                val t = p1 as Throwable
                t.printStackTrace()


            }
            14 -> {
                // False for null or any other type, with no cast that could throw.
                p1 is FeaturedUsersDelegate.FeaturedUsersItem
            }
            15 -> {
                val searchbar = p1 as View
                // True only for VISIBLE; INVISIBLE and GONE both give false.
                searchbar.visibility == View.VISIBLE
            }
            else -> {
                // Reached by every code other than 0 to 15; throws if the argument is null or not
                // a User.
                val user = p1 as User
                Unit


            }
        }
    }
}
