/*
 * Turns Retrofit responses that carry underscore-prefixed entity types into responses of the
 * matching domain types, and also supplies a few error callbacks and type tests, all chosen by
 * caseIndex. Each response case checks isSuccessful. On success it wraps the converted body with
 * Response.success or PowerUtils.toPageResponse. On failure it hands the response and its status
 * code to PlayerHelpers.errorResponse. Throwable cases either print the stack trace or do nothing,
 * and two cases return a Boolean instance check, so callers must know which result type their
 * index yields.
 */
package app.notification

import app.adapter.SeeMoreDelegate
import com.lorvinix.lorvinix.model.domain.Comment
import app.comment4.CommentItems
import app.core.CommentHelpers
import app.core.PlayerHelpers
import app.di.PowerUtils
import com.lorvinix.lorvinix.model.domain.ClapAcknowledge
import com.lorvinix.lorvinix.model.domain.LordeRioApplication
import com.lorvinix.lorvinix.model.domain.Feed
import com.lorvinix.lorvinix.model.domain.Page
import com.lorvinix.lorvinix.model.domain.Playlist
import com.lorvinix.lorvinix.model.domain.RadioSongIdList
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.domain.SongFile
import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.model.domain.VenueActivity
import com.lorvinix.lorvinix.model.domain.purchase.IAPProduct
import com.lorvinix.lorvinix.model.entity._ClapAcknowledge
import com.lorvinix.lorvinix.model.entity._Comment
import com.lorvinix.lorvinix.model.entity._LordeRioApplication
import com.lorvinix.lorvinix.model.entity._IAPProduct
import com.lorvinix.lorvinix.model.entity._Page
import com.lorvinix.lorvinix.model.entity._Playlist
import com.lorvinix.lorvinix.model.entity._RadioSongIdList
import com.lorvinix.lorvinix.model.entity._Song
import com.lorvinix.lorvinix.model.entity._SongFile
import com.lorvinix.lorvinix.model.entity._User
import com.lorvinix.lorvinix.model.entity._VenueActivity
import retrofit2.Response

/** Several small response mappers in one class; [caseIndex] selects which one runs. */
class ResponseConverter(val caseIndex: Int) : (Any?) -> Any? {
    /**
     * The result may be a Response, a domain object, a Boolean or Unit, depending on caseIndex.
     */
    override fun invoke(value: Any?): Any? {
        when (caseIndex) {
            0 -> { val e = value as Throwable; e.printStackTrace() }
            1 -> { val feed = value as Feed }
            // The raw body goes straight into the Page constructor, including when it is null.
            2 -> { val r = value as Response<_Page<_Comment>>; return if (r.isSuccessful) Response.success(Page(r.body())) else PlayerHelpers.errorResponse(r, r.code()) }
            // toPageResponse gets both the raw page and the mapped results; when the body is null,
            // the safe calls make both arguments null.
            3 -> { val r = value as Response<_Page<_LordeRioApplication>>; return if (r.isSuccessful) PowerUtils.toPageResponse(r.body(), r.body()?.results?.map { LordeRioApplication(it) }) else PlayerHelpers.errorResponse(r, r.code()) }
            4 -> { val r = value as Response<_Playlist>; return if (r.isSuccessful) Response.success(Playlist(r.body())) else PlayerHelpers.errorResponse(r, r.code()) }
            // The non-null assertion means a successful response with no body throws
            // NullPointerException here instead of producing a response.
            5 -> { val r = value as Response<_SongFile>; return if (r.isSuccessful) Response.success(SongFile(r.body()!!)) else PlayerHelpers.errorResponse(r, r.code()) }
            6 -> { val r = value as Response<_ClapAcknowledge>; return if (r.isSuccessful) Response.success(ClapAcknowledge(r.body()!!)) else PlayerHelpers.errorResponse(r, r.code()) }
            7 -> { val r = value as Response<_Page<_Song>>; return if (r.isSuccessful) PowerUtils.toPageResponse(r.body(), r.body()?.results?.map { Song(it) }) else PlayerHelpers.errorResponse(r, r.code()) }
            // A null body yields Response.success(null) rather than an empty list.
            8 -> { val r = value as Response<List<_IAPProduct>>; return if (r.isSuccessful) Response.success(r.body()?.map { IAPProduct(it) }) else PlayerHelpers.errorResponse(r, r.code()) }
            9 -> { val r = value as Response<_RadioSongIdList>; return if (r.isSuccessful) Response.success(RadioSongIdList(r.body()!!)) else PlayerHelpers.errorResponse(r, r.code()) }
            10 -> { val r = value as Response<_User>; return if (r.isSuccessful) Response.success(User(r.body())) else PlayerHelpers.errorResponse(r, r.code()) }
            // Instead of mapping one to one, each raw comment is passed with the growing list to
            // CommentHelpers.addComment, which decides what gets appended.
            11 -> { val r = value as Response<_Page<_Comment>>; return if (r.isSuccessful) PowerUtils.toPageResponse(r.body(), r.body()?.results?.let { results -> ArrayList<Comment>().also { list -> for (comment in results) CommentHelpers.addComment(comment, list) } }) else PlayerHelpers.errorResponse(r, r.code()) }
            // Unlike the cases above, this takes a bare entity, not a Response, and returns the
            // domain object itself.
            12 -> { val activity = value as _VenueActivity; return VenueActivity(activity) }
            // Cases 13 to 15 accept the error and do nothing with it, so they return Unit
            // silently.
            13 -> { val e = value as Throwable }
            14 -> { val e = value as Throwable }
            15 -> { val e = value as Throwable }
            16 -> { val e = value as Throwable; e.printStackTrace() }
            18 -> { val e = value as Throwable; e.printStackTrace() }
            // A filter predicate that is true only for SeeMoreDelegate.Item; the else branch does
            // the same for CommentItems.CommentItem.
            19 -> return value is SeeMoreDelegate.Item
            else -> return value is CommentItems.CommentItem
        }
        // Reached only by the Throwable and Feed cases, which have no explicit return.
        return Unit
    }
}
