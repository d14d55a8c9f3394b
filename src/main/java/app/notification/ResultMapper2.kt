/*
 * Holds fifteen unrelated callbacks behind one `(Any) -> Any?`: error printers, an EventBus post,
 * a type check and Retrofit response mappers. When the call succeeded, kinds 3 to 12 turn a
 * `Response` of an entity type into a `Response` of the matching domain type. Otherwise they hand
 * the response and its HTTP code to PlayerHelpers.errorResponse. Kinds 0, 1, 2 and 13 return Unit
 * and kind 14 returns a Boolean. Any other kind reads the value as a Page and returns its results.
 */
package app.notification

import app.core.PlayerHelpers
import app.model.holder.FeedHolder
import app.network.PageResponses
import com.lorvinix.lorvinix.model.domain.Auth
import com.lorvinix.lorvinix.model.domain.ChorusRecommendation
import com.lorvinix.lorvinix.model.domain.ExistStatus
import com.lorvinix.lorvinix.model.domain.Feed
import com.lorvinix.lorvinix.model.domain.Merchandise
import com.lorvinix.lorvinix.model.domain.Page
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.domain.user.relatedlink.RelatedLinks
import com.lorvinix.lorvinix.model.entity._Auth
import com.lorvinix.lorvinix.model.entity._ChorusRecommendation
import com.lorvinix.lorvinix.model.entity._ExistStatus
import com.lorvinix.lorvinix.model.entity._Merchandise
import com.lorvinix.lorvinix.model.entity._Page
import com.lorvinix.lorvinix.model.entity._Song
import com.lorvinix.lorvinix.model.entity._UnAlbumCount
import com.lorvinix.lorvinix.model.entity.user.relatedlink._RelatedLinks
import feed.adapter.PollFeedAdapter
import org.greenrobot.eventbus.EventBus
import retrofit2.Response

// Several independent callbacks share this class; `kind` selects which one runs.
class ResultMapper2(
    val kind: Int,
) : (Any) -> Any? {
    override fun invoke(value: Any): Any? {
        when (kind) {
            0 -> {
                val error = value as Throwable
                error.printStackTrace()
                return Unit
            }
            1 -> {
                val feed = value as Feed
                // Wraps the feed in a FeedHolder and posts it on the default EventBus, so every
                // registered FeedHolder subscriber receives it.
                EventBus.getDefault().post(FeedHolder(feed))
                return Unit
            }
            2 -> {
                // Unlike kinds 0 and 13, this branch neither prints nor forwards the error.
                value as Throwable
                return Unit
            }
            3 -> {
                value as Response<_ChorusRecommendation>
                // body() is cast to a non-null type, so a successful response without a body
                // throws here instead of producing an empty success.
                return if (value.isSuccessful) Response.success(ChorusRecommendation(value.body() as _ChorusRecommendation))
                else PlayerHelpers.errorResponse(value, value.code())
            }
            4 -> {
                value as Response<_Page<_Song>>
                // The raw page and its mapped results both go to toPageResponse. For example, a
                // page of three _Song entries yields three Song objects, and a null body passes
                // null for both.
                return if (value.isSuccessful) PageResponses.toPageResponse(value.body(), value.body()?.results?.map { Song(it) })
                else PlayerHelpers.errorResponse(value, value.code())
            }
            5 -> {
                value as Response<_UnAlbumCount>
                // Only the count is kept, and because of !! the body must be non-null on success.
                return if (value.isSuccessful) Response.success(value.body()!!.count)
                else PlayerHelpers.errorResponse(value, value.code())
            }
            6 -> {
                value as Response<List<_RelatedLinks>>
                // A null body yields a successful Response holding null, not an error.
                return if (value.isSuccessful) Response.success(value.body()?.map { RelatedLinks(it) })
                else PlayerHelpers.errorResponse(value, value.code())
            }
            7 -> {
                value as Response<_ExistStatus>
                // ExistStatus is built from the whole body, which must be non-null on success.
                return if (value.isSuccessful) Response.success(ExistStatus(value.body()!!))
                else PlayerHelpers.errorResponse(value, value.code())
            }
            8 -> {
                value as Response<_Auth?>
                // Auth.from runs only for a non-null body; a successful response with no body
                // gives a success holding null.
                return if (value.isSuccessful) Response.success(value.body()?.let { Auth.from(it) })
                else PlayerHelpers.errorResponse(value, value.code())
            }
            9 -> {
                value as Response<_Page<_Song>>
                // Kinds 9 and 10 repeat the kind 4 mapping exactly.
                return if (value.isSuccessful) PageResponses.toPageResponse(value.body(), value.body()?.results?.map { Song(it) })
                else PlayerHelpers.errorResponse(value, value.code())
            }
            10 -> {
                value as Response<_Page<_Song>>
                return if (value.isSuccessful) PageResponses.toPageResponse(value.body(), value.body()?.results?.map { Song(it) })
                else PlayerHelpers.errorResponse(value, value.code())
            }
            11 -> {
                value as Response<_Auth?>
                // Same mapping as kind 8.
                return if (value.isSuccessful) Response.success(value.body()?.let { Auth.from(it) })
                else PlayerHelpers.errorResponse(value, value.code())
            }
            12 -> {
                value as Response<_Page<_Merchandise>>
                // Same page handling as kind 4, with each result mapped to Merchandise.
                return if (value.isSuccessful) PageResponses.toPageResponse(value.body(), value.body()?.results?.map { Merchandise(it) })
                else PlayerHelpers.errorResponse(value, value.code())
            }
            13 -> {
                val _error = value as Throwable
                _error.printStackTrace()
                return Unit
            }
            14 -> {
                // Returns true only when value is an AdapterFeed; nothing is cast, so a value of
                // any type is accepted.
                return value is PollFeedAdapter.AdapterFeed
            }
        }
        // Kinds outside 0 to 14 fall through to here. value must be a Page or the cast throws
        // ClassCastException, and the results list is returned as it stands.
        val page = value as Page<Any?>
        return page.results
    }
}
