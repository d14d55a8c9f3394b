/*
 * Acts as one callback whose branch is picked by the integer kind given at construction, so a
 * single class serves as a mapper or an error sink in several reactive chains. Kind 0 reads an
 * OkHttp body as JSON into update alerts. The Retrofit kinds turn a successful response into a
 * domain object or page and hand any other status to PlayerHelpers.errorResponse. Error kinds take
 * a Throwable and return Unit, and kind 5 posts a feed to EventBus. Kinds without a branch of
 * their own, such as 19, fall to the else branch, which behaves like kind 22.
 */
package app.update

import app.comment4.CommentPlayableAdapter
import app.core.CommentHelpers
import app.core.PlayerHelpers
import app.di.PowerUtils
import app.model.holder.FeedHolder
import app.update2.AppUpdateAlert
import app.update2.AppUpdateAlert as AppUpdateAlertEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lorvinix.lorvinix.model.domain.Comment
import com.lorvinix.lorvinix.model.domain.LordeRioQuestionnaire
import com.lorvinix.lorvinix.model.domain.Feed
import com.lorvinix.lorvinix.model.domain.InvitationLinks
import com.lorvinix.lorvinix.model.domain.Page
import com.lorvinix.lorvinix.model.domain.Playlist
import com.lorvinix.lorvinix.model.domain.TelvaNix
import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.model.domain.asResponseContainer
import com.lorvinix.lorvinix.model.entity._Comment
import com.lorvinix.lorvinix.model.entity._LordeRioQuestionnaire
import com.lorvinix.lorvinix.model.entity._InvitationLinks
import com.lorvinix.lorvinix.model.entity._Page
import com.lorvinix.lorvinix.model.entity._Playlist
import com.lorvinix.lorvinix.model.entity._RepostUser
import com.lorvinix.lorvinix.model.entity._TelvaNix
import com.lorvinix.lorvinix.model.entity._User
import okhttp3.Response
import org.greenrobot.eventbus.EventBus

/**
 * One function object for several response mappers and error handlers; [kind] selects which one runs.
 */
class ResponseHandler(@JvmField val kind: Int) : (Any?) -> Any? {

    /**
     * The casts to generic Retrofit response types cannot be checked at runtime, so a kind paired
     * with the wrong response type only fails later, when the body is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            // parse the update alert list from the raw response body
            val response = value as Response
            // string() reads the whole body into memory and consumes it, so this response cannot
            // be read again afterwards.
            val json = response.body?.string()
            val entities: List<AppUpdateAlertEntity> =
                Gson().fromJson(json, object : TypeToken<List<AppUpdateAlertEntity>>() {}.type)
            // Any alertType other than the two known strings throws, which fails the whole list
            // rather than skipping one entry.
            entities.map { entity ->
                val alertType = when (entity.alertType) {
                    "FORCE_UPDATE" -> UpdateAlertType.FORCE_UPDATE
                    "UPDATE" -> UpdateAlertType.UPDATE
                    else -> throw IllegalArgumentException()
                }
                // Both imported names refer to the same class, so the result keeps type and
                // version and rewrites alertType to the enum's string; for example "UPDATE" maps
                // to UpdateAlertType.UPDATE, whose value is again "UPDATE".
                AppUpdateAlert(
                    type = entity.type,
                    version = entity.version,
                    alertType = alertType.value
                )
            }
        }
        // Logs the error and returns Unit, so the chain gets a value instead of the Throwable.
        1 -> {
            (value as Throwable).printStackTrace()
            Unit
        }
        // Only the cast runs: a non-Throwable value throws ClassCastException, otherwise the error
        // is dropped without logging.
        2 -> {
            value as Throwable
            Unit
        }
        3 -> {
            (value as Throwable).printStackTrace()
            Unit
        }
        4 -> {
            (value as Throwable).printStackTrace()
            Unit
        }
        5 -> {
            // A null feed throws at the !! below before anything is posted.
            val feed = value as Feed?
            EventBus.getDefault().post(FeedHolder(feed!!))
            Unit
        }
        // Same as kind 2: cast, then discard.
        6, 7, 8, 9 -> {
            value as Throwable
            Unit
        }
        10 -> {
            val response = value as retrofit2.Response<_Playlist>
            // isSuccessful is true only for HTTP codes 200 to 299, so every other status,
            // including 3xx, goes to the error path.
            if (response.isSuccessful) {
                // The body may be null here, and Playlist receives it as is.
                retrofit2.Response.success(Playlist(response.body()))
            } else {
                PlayerHelpers.errorResponse(response, response.code())
            }
        }
        11 -> {
            val response = value as retrofit2.Response<_Page<_RepostUser>>
            if (response.isSuccessful) {
                // toPageResponse gets the raw page together with the mapped list; when the body or
                // its results are null, the list argument is null.
                PowerUtils.toPageResponse(
                    response.body(),
                    response.body()?.results?.map { User(it.user) }
                )
            } else {
                PlayerHelpers.errorResponse(response, response.code())
            }
        }
        12 -> {
            val response = value as retrofit2.Response<_Page<_Comment>>
            if (response.isSuccessful) {
                PowerUtils.toPageResponse(
                    response.body(),
                    response.body()?.results?.let { results ->
                        ArrayList<Comment>().also { list ->
                            for (comment in results) {
                                // addComment receives the shared list and fills it, so the list
                                // follows the order of the raw results.
                                CommentHelpers.addComment(comment, list)
                            }
                        }
                    }
                )
            } else {
                PlayerHelpers.errorResponse(response, response.code())
            }
        }
        13 -> {
            val response = value as retrofit2.Response<_InvitationLinks>
            if (response.isSuccessful) {
                // A successful response with an empty body throws at !! instead of returning an
                // error response.
                retrofit2.Response.success(InvitationLinks(response.body()!!))
            } else {
                PlayerHelpers.errorResponse(response, response.code())
            }
        }
        14 -> {
            val response = value as retrofit2.Response<_LordeRioQuestionnaire>
            if (response.isSuccessful) {
                retrofit2.Response.success(LordeRioQuestionnaire(response.body()!!))
            } else {
                PlayerHelpers.errorResponse(response, response.code())
            }
        }
        15 -> {
            val response = value as retrofit2.Response<_Page<_User>>
            if (response.isSuccessful) {
                PowerUtils.toPageResponse(
                    response.body(),
                    response.body()?.results?.map { User(it) }
                )
            } else {
                PlayerHelpers.errorResponse(response, response.code())
            }
        }
        16 -> {
            val response = value as retrofit2.Response<_TelvaNix>
            if (response.isSuccessful) {
                retrofit2.Response.success(TelvaNix(response.body()!!))
            } else {
                PlayerHelpers.errorResponse(response, response.code())
            }
        }
        17 -> {
            val response = value as retrofit2.Response<*>
            if (response.isSuccessful) {
                // Any body type is accepted here and wrapped by asResponseContainer.
                retrofit2.Response.success(response.body().asResponseContainer())
            } else {
                PlayerHelpers.errorResponse(response, response.code())
            }
        }
        18 -> {
            // Same mapping as kind 12.
            val response = value as retrofit2.Response<_Page<_Comment>>
            if (response.isSuccessful) {
                PowerUtils.toPageResponse(
                    response.body(),
                    response.body()?.results?.let { results ->
                        ArrayList<Comment>().also { list ->
                            for (comment in results) {
                                CommentHelpers.addComment(comment, list)
                            }
                        }
                    }
                )
            } else {
                PlayerHelpers.errorResponse(response, response.code())
            }
        }
        20 -> {
            value as Throwable
            Unit
        }
        // Returns a Boolean telling whether the value is an adapter item, so this kind works as a
        // filter predicate.
        21 -> value is CommentPlayableAdapter.AdapterItem
        // Hands back only the results list of a page, dropping the rest of the Page object.
        22 -> (value as Page<*>).results
        else -> (value as Page<*>).results
    }
}
