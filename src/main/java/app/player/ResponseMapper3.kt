/*
 * Bundles many small callbacks into one function class, with kind choosing the behaviour. Most
 * kinds map a Retrofit Response: on success the entity page or body is converted into domain
 * objects and rewrapped, otherwise PlayerHelpers.errorResponse builds an error result from the
 * original response and its HTTP code. Other kinds absorb or report a Throwable, test an item's
 * type, or keep only users from a page. The return type therefore varies with kind: a
 * Response-based result, a Boolean, a list or Unit.
 */
package app.player

import app.comment4.CommentCountAdapter
import app.core.PlayerHelpers
import app.di.PowerUtils
import app.support.NetworkErrorHandler
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.lorvinix.lorvinix.model.domain.Album
import com.lorvinix.lorvinix.model.domain.AuditionWork
import com.lorvinix.lorvinix.model.domain.Campaign
import com.lorvinix.lorvinix.model.domain.Page
import com.lorvinix.lorvinix.model.domain.SongIDs
import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.model.domain.VenueActivity
import com.lorvinix.lorvinix.model.domain.asResponseContainer
import com.lorvinix.lorvinix.model.domain.exception.NetworkException
import com.lorvinix.lorvinix.model.entity._Album
import com.lorvinix.lorvinix.model.entity._AuditionWork
import com.lorvinix.lorvinix.model.entity._Campaign
import com.lorvinix.lorvinix.model.entity._Page
import com.lorvinix.lorvinix.model.entity._RepostUser
import com.lorvinix.lorvinix.model.entity._SongIDs
import com.lorvinix.lorvinix.model.entity._User
import com.lorvinix.lorvinix.model.entity._VenueActivity
import feed.adapter.PublishFeedAdapter
import retrofit2.Response

class ResponseMapper3(
    val kind: Int
) : (Any?) -> Any? {
    /**
     * Each branch casts arg to the type its kind expects, so a wrong argument fails with
     * ClassCastException rather than being skipped.
     */
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            // Kinds 0, 2, 3, 14 and 15 only cast their argument and return Unit; kind 1 also
            // prints the stack trace.
            0 -> {
                val response = arg as Response<*>
                Unit
            }
            1 -> {
                val error = arg as Throwable
                error.printStackTrace()
                Unit
            }
            2 -> {
                val error = arg as Throwable
                Unit
            }
            3 -> {
                val error = arg as Throwable
                Unit
            }
            4 -> {
                val response = arg as Response<_Page<*>>
                // isSuccessful covers HTTP codes 200 to 299; a 404, for example, goes to
                // errorResponse with code 404.
                if (response.isSuccessful) {
                    // Each page result must be a _RepostUser; only its inner user is turned into a
                    // User, and a null body or result list yields null items for toPageResponse.
                    val users = response.body()?.results?.map { User((it as _RepostUser).user) }
                    PowerUtils.toPageResponse(response.body(), users)
                } else {
                    PlayerHelpers.errorResponse(response, response.code())
                }
            }
            // Kind 5 maps exactly like kind 4.
            5 -> {
                val response = arg as Response<_Page<*>>
                if (response.isSuccessful) {
                    val users = response.body()?.results?.map { User((it as _RepostUser).user) }
                    PowerUtils.toPageResponse(response.body(), users)
                } else {
                    PlayerHelpers.errorResponse(response, response.code())
                }
            }
            6 -> {
                val response = arg as Response<_Page<*>>
                if (response.isSuccessful) {
                    val pageEntity = response.body()
                    val results = pageEntity?.results
                    // Works that cannot be mapped are skipped
                    val items = results?.let {
                        ArrayList<AuditionWork>().apply {
                            for (item in it) {
                                // AuditionWork.from may return null; e.g. three results where one
                                // maps to null give a page of two items, so the item count can
                                // differ from the entity's.
                                val mapped = AuditionWork.from(item as _AuditionWork)
                                if (mapped != null) {
                                    add(mapped)
                                }
                            }
                        }
                    }
                    PowerUtils.toPageResponse(pageEntity, items)
                } else {
                    PlayerHelpers.errorResponse(response, response.code())
                }
            }
            7 -> {
                val response = arg as Response<_SongIDs>
                if (response.isSuccessful) {
                    // A successful response must carry a body here: the non-null assertion throws
                    // NullPointerException on an empty 2xx body.
                    val body = response.body()!!
                    Response.success(SongIDs(body))
                } else {
                    PlayerHelpers.errorResponse(response, response.code())
                }
            }
            8 -> {
                val response = arg as Response<*>
                if (response.isSuccessful) {
                    val body = response.body()
                    // The body is converted with asResponseContainer and wrapped in a fresh
                    // success Response, so the original headers and status code are not carried
                    // over.
                    val container = body.asResponseContainer()
                    Response.success(container)
                } else {
                    PlayerHelpers.errorResponse(response, response.code())
                }
            }
            9 -> {
                val response = arg as Response<_Page<*>>
                if (response.isSuccessful) {
                    // Each result must be a _Campaign; map keeps order and size.
                    val items = response.body()?.results?.map { Campaign(it as _Campaign) }
                    PowerUtils.toPageResponse(response.body(), items)
                } else {
                    PlayerHelpers.errorResponse(response, response.code())
                }
            }
            10 -> {
                val response = arg as Response<_Page<*>>
                if (response.isSuccessful) {
                    val pageEntity = response.body()
                    val results = pageEntity?.results
                    // The list is presized to the result count because every item is converted and
                    // none is dropped, unlike kind 6.
                    val items = results?.let { list ->
                        ArrayList<VenueActivity>(list.size).apply {
                            for (item in list) {
                                add(VenueActivity(item as _VenueActivity))
                            }
                        }
                    }
                    PowerUtils.toPageResponse(pageEntity, items)
                } else {
                    PlayerHelpers.errorResponse(response, response.code())
                }
            }
            11 -> {
                val response = arg as Response<_Page<*>>
                if (response.isSuccessful) {
                    val pageEntity = response.body()
                    val results = pageEntity?.results
                    // Same presized one-to-one conversion as kind 10, here for albums.
                    val items = results?.let { list ->
                        ArrayList<Album>(list.size).apply {
                            for (item in list) {
                                add(Album(item as _Album))
                            }
                        }
                    }
                    PowerUtils.toPageResponse(pageEntity, items)
                } else {
                    PlayerHelpers.errorResponse(response, response.code())
                }
            }
            12 -> {
                val response = arg as Response<_Page<*>>
                if (response.isSuccessful) {
                    val pageEntity = response.body()
                    val results = pageEntity?.results
                    val items = results?.let { list ->
                        ArrayList<User>(list.size).apply {
                            for (item in list) {
                                add(User(item as _User))
                            }
                        }
                    }
                    PowerUtils.toPageResponse(pageEntity, items)
                } else {
                    PlayerHelpers.errorResponse(response, response.code())
                }
            }
            13 -> {
                val error = arg as Throwable
                // Only a NetworkException shows a toast, built from its networkError; any other
                // Throwable is absorbed without output.
                if (error is NetworkException) {
                    NetworkErrorHandler.showErrorToast(error.networkError)
                }
                Unit
            }
            14 -> {
                val error = arg as Throwable
                Unit
            }
            15 -> {
                val error = arg as Throwable
                Unit
            }
            16 -> {
                // Returns true only when arg is a CommentCountAdapter.AdapterItem, so it can serve
                // as a filter predicate; null gives false.
                arg is CommentCountAdapter.AdapterItem
            }
            17 -> {
                // Keeps only User results in their original order; e.g. results [User, Song, User]
                // give a two-element list, and the page's other fields are not carried into it.
                val page = arg as Page<*>
                val results = page.results
                val filtered = ArrayList<Any?>()
                for (item in results) {
                    if (item is User) {
                        filtered.add(item)
                    }
                }
                filtered
            }
            18 -> {
                // Same kind of type test as kind 16, for PublishFeedAdapter.AdapterFeed.
                arg is PublishFeedAdapter.AdapterFeed
            }
            else -> {
                // Any kind above 18 or below 0 lands here: the Throwable is sent to Crashlytics,
                // and an exception raised while recording is caught so the callback still returns
                // Unit.
                val error = arg as Throwable
                try {
                    FirebaseCrashlytics.getInstance().recordException(error)
                } catch (e: Exception) {
                }
                Unit
            }
        }
    }
}
