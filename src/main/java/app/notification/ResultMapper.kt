/*
 * Provides a mix of callbacks chosen by caseIndex. Some log or ignore errors, some convert
 * Retrofit responses into domain types, and others convert a response into an Rx Single, extract a
 * user id, build an image source or test an item's type. Response cases follow the same pattern:
 * on isSuccessful, wrap the converted body; otherwise pass the response and its code to
 * PlayerHelpers.errorResponse. The class keeps no state beyond caseIndex.
 */
package app.notification

import app.core.PlayerHelpers
import app.di.PowerUtils
import app.search2.SearchUserFragment
import app.display.UserItem
import com.facebook.fresco.vito.source.ImageSourceProvider
import com.lorvinix.lorvinix.model.domain.AuditionEvent
import com.lorvinix.lorvinix.model.domain.Bulletin
import com.lorvinix.lorvinix.model.domain.Feed
import com.lorvinix.lorvinix.model.domain.NotificationSetting
import com.lorvinix.lorvinix.model.domain.Playlist
import com.lorvinix.lorvinix.model.domain.asResponseContainer
import com.lorvinix.lorvinix.model.domain.giveaway.Giveaway
import com.lorvinix.lorvinix.model.entity._AuditionEvent
import com.lorvinix.lorvinix.model.entity._Bulletin
import com.lorvinix.lorvinix.model.entity._Giveaway
import com.lorvinix.lorvinix.model.entity._NotificationSetting
import com.lorvinix.lorvinix.model.entity._Page
import feed.adapter.VideoFeedAdapter
import io.reactivex.Single
import retrofit2.HttpException
import retrofit2.Response

/** Several small callbacks in one class; [caseIndex] selects which one runs. */
class ResultMapper(val caseIndex: Int) : (Any?) -> Any? {
    /**
     * Each case casts its input first, so a value of the wrong type throws ClassCastException.
     */
    override fun invoke(value: Any?): Any? {
        when (caseIndex) {
            0 -> { val e = value as Throwable; e.printStackTrace() }
            1 -> { val e = value as Throwable; e.printStackTrace() }
            2 -> { val e = value as Throwable }
            3 -> { val e = value as Throwable }
            4 -> { val feed = value as Feed }
            5 -> { val e = value as Throwable }
            // Generic casts are erased at runtime, so filterIsInstance keeps only the elements
            // that really are Playlist and drops anything else in results.
            6 -> { val r = value as Response<_Page<Playlist>>; return if (r.isSuccessful) PowerUtils.toPageResponse(r.body(), r.body()?.results?.filterIsInstance<Playlist>()) else PlayerHelpers.errorResponse(r, r.code()) }
            7 -> { val r = value as Response<_Page<_Giveaway>>; return if (r.isSuccessful) PowerUtils.toPageResponse(r.body(), r.body()?.results?.map { Giveaway(it) }) else PlayerHelpers.errorResponse(r, r.code()) }
            8 -> { val r = value as Response<_Page<_AuditionEvent>>; return if (r.isSuccessful) PowerUtils.toPageResponse(r.body(), r.body()?.results?.map { AuditionEvent(it) }) else PlayerHelpers.errorResponse(r, r.code()) }
            9 -> { val r = value as Response<_Bulletin>; return if (r.isSuccessful) Response.success(Bulletin.from(r.body())) else PlayerHelpers.errorResponse(r, r.code()) }
            // The non-null assertion throws NullPointerException on a successful response whose
            // body is null.
            10 -> { val r = value as Response<_NotificationSetting>; return if (r.isSuccessful) Response.success(NotificationSetting(r.body()!!)) else PlayerHelpers.errorResponse(r, r.code()) }
            // Works on a response of any body type; the body is wrapped by the asResponseContainer
            // extension.
            11 -> { val r = value as Response<*>; return if (r.isSuccessful) Response.success(r.body().asResponseContainer()) else PlayerHelpers.errorResponse(r, r.code()) }
            12 -> { val e = value as Throwable }
            // Moves the failure into the Rx stream: a 404 becomes Single.error carrying an
            // HttpException with that code. In RxJava 2, Single.just rejects null, so a successful
            // empty body throws NullPointerException.
            13 -> { val r = value as Response<*>; return if (r.isSuccessful) Single.just(r.body()) else Single.error(HttpException(r)) }
            14 -> { val e = value as Throwable }
            15 -> { val e = value as Throwable; e.printStackTrace() }
            // Maps a search result row to the id of its wrapped user.
            16 -> { val user = value as UserItem; val type = SearchUserFragment.DEFAULT_TYPE; return user.user.id }
            // Builds a Fresco image source from the URL string.
            17 -> { val url = value as String; return ImageSourceProvider.forUri(url) }
            // A filter predicate that is true only for VideoFeedAdapter.AdapterFeed items.
            18 -> return value is VideoFeedAdapter.AdapterFeed
            19 -> { val e = value as Throwable; e.printStackTrace() }
            else -> { val e = value as Throwable; e.printStackTrace() }
        }
        // Reached by the error and Feed cases, which return nothing explicitly.
        return Unit
    }
}
