/*
 * Builds a function value whose behavior is fixed by kind at construction. Some kinds print a
 * Throwable's stack trace, and kinds 5 and 6 post a FeedHolder event. Many kinds turn a Retrofit
 * Response into domain objects or a page response, and the rest read results from a Page or
 * convert an album. Every branch casts p1 to the type it expects, so a wrong argument type throws
 * ClassCastException.
 */
package app.notification

import app.core.CommentHelpers
import app.core.PlayerHelpers
import app.model.holder.FeedHolder
import app.di.PowerUtils
import com.lorvinix.lorvinix.model.domain.Album
import com.lorvinix.lorvinix.model.domain.Announcement
import com.lorvinix.lorvinix.model.domain.AuditionEvent
import com.lorvinix.lorvinix.model.domain.Comment
import com.lorvinix.lorvinix.model.domain.Feed
import com.lorvinix.lorvinix.model.domain.MutedUser
import com.lorvinix.lorvinix.model.domain.Notification
import com.lorvinix.lorvinix.model.domain.Page
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.model.domain.VenueActivity
import com.lorvinix.lorvinix.model.entity._Album
import com.lorvinix.lorvinix.model.entity._Announcement
import com.lorvinix.lorvinix.model.entity._AuditionEvent
import com.lorvinix.lorvinix.model.entity._Comment
import com.lorvinix.lorvinix.model.entity._MutedUser
import com.lorvinix.lorvinix.model.entity._Notification
import com.lorvinix.lorvinix.model.entity._Page
import com.lorvinix.lorvinix.model.entity._Song
import com.lorvinix.lorvinix.model.entity._User
import com.lorvinix.lorvinix.model.entity._VenueActivity
import org.greenrobot.eventbus.EventBus
import retrofit2.Response

// One shared callback class; kind selects which mapping or error handler runs
class ListResponseMapper (val kind:Int) : (Any?) -> Any? {
    /**
     * Branches that only log or post return Unit. Kinds above 23 and negative kinds fall to else,
     * which returns the Page results like kind 22.
     */
    override fun invoke(p1:Any?): Any? = when(this.kind) {
        // The cast to non-null Throwable rejects null, so these error kinds need a real exception.
        0 -> (p1 as Throwable).printStackTrace()
        1 -> (p1 as Throwable).printStackTrace()
        2 -> (p1 as Throwable).printStackTrace()
        3 -> {
            // Kind 3 takes a Throwable or null and returns Unit without logging it.
            p1 as Throwable?
            Unit
        }
        4 -> (p1 as Throwable).printStackTrace()
        5 -> {
            // The nullable cast lets null through, but feed!! then throws, so a Feed is required.
            val feed = p1 as Feed?
            EventBus.getDefault().post(FeedHolder(feed!!))
            Unit
        }
        6 -> {
            val feed = p1 as Feed?
            EventBus.getDefault().post(FeedHolder(feed!!))
            Unit
        }
        7 -> {
            // Kind 7 accepts a Feed or null and does nothing with it.
            p1 as Feed?
            Unit
        }
        // On success, the raw page and its results mapped to Notification both go to
        // toPageResponse. Otherwise errorResponse gets the response and its code, so a 404 reply
        // passes 404.
        8 -> (p1 as Response<*>).let {
            if (it.isSuccessful) {
                // A null body leaves both page and the mapped list null, and toPageResponse
                // receives both nulls.
                val page = it.body() as _Page<_Notification>?
                val notifications = (it.body() as _Page<_Notification>?)?.results?.map { notification -> Notification(notification) }
                PowerUtils.toPageResponse(page, notifications)
            } else {
                PlayerHelpers.errorResponse(it, it.code())
            }
        }
        // Kinds 9, 10, 11, 15, 16 and 18 follow kind 8 and differ only in their entity and domain
        // types.
        9 -> (p1 as Response<*>).let {
            if (it.isSuccessful) {
                val page = it.body() as _Page<_Announcement>?
                val announcements = (it.body() as _Page<_Announcement>?)?.results?.map { announcement -> Announcement(announcement) }
                PowerUtils.toPageResponse(page, announcements)
            } else {
                PlayerHelpers.errorResponse(it, it.code())
            }
        }
        10 -> (p1 as Response<*>).let {
            if (it.isSuccessful) {
                val page = it.body() as _Page<_Song>?
                val songs = (it.body() as _Page<_Song>?)?.results?.map { song -> Song(song) }
                PowerUtils.toPageResponse(page, songs)
            } else {
                PlayerHelpers.errorResponse(it, it.code())
            }
        }
        11 -> (p1 as Response<*>).let {
            if (it.isSuccessful) {
                val page = it.body() as _Page<_VenueActivity>?
                val activities = (it.body() as _Page<_VenueActivity>?)?.results?.map { activity -> VenueActivity(activity) }
                PowerUtils.toPageResponse(page, activities)
            } else {
                PlayerHelpers.errorResponse(it, it.code())
            }
        }
        // Kind 12 wraps the converted event in a new successful Response; body()!! throws when a
        // successful reply has no body.
        12 -> (p1 as Response<*>).run {
            when (this.isSuccessful) {
                true -> Response.success(AuditionEvent(this.body()!! as _AuditionEvent))
                else -> PlayerHelpers.errorResponse(this, this.code())
            }
        }
        13 -> (p1 as Response<*>).run {
            when (isSuccessful) {
                // A null body fails the non-null cast to _Song, so success here also needs a body;
                // kind 14 behaves the same for _User.
                true -> Response.success(Song(body() as _Song))
                else -> PlayerHelpers.errorResponse(this, code())
            }
        }
        14 -> (p1 as Response<*>).run {
            when (isSuccessful) {
                true -> Response.success(User(body() as _User))
                else -> PlayerHelpers.errorResponse(this, code())
            }
        }
        15 -> (p1 as Response<*>).let {
            if (it.isSuccessful) {
                val page = it.body() as _Page<_MutedUser>?
                val talteDex = (it.body() as _Page<_MutedUser>?)?.results?.map { user -> MutedUser(user) }
                PowerUtils.toPageResponse(page, talteDex)
            } else {
                PlayerHelpers.errorResponse(it, it.code())
            }
        }
        16 -> (p1 as Response<*>).let {
            if (it.isSuccessful) {
                val page = it.body() as _Page<_Song>?
                val songs = (it.body() as _Page<_Song>?)?.results?.map { song -> Song(song) }
                PowerUtils.toPageResponse(page, songs)
            } else {
                PlayerHelpers.errorResponse(it, it.code())
            }
        }
        17 -> (p1 as Response<*>).let {
            if (it.isSuccessful) {
                // Instead of map, each raw comment goes to CommentHelpers.addComment with the
                // target list, which decides what is appended. The list's capacity starts at the
                // raw result count.
                val page = it.body() as _Page<_Comment>?
                val comments = (it.body() as _Page<_Comment>?)?.results?.let { results ->
                    val list = ArrayList<Comment>(results.size)
                    for (comment in results) {
                        CommentHelpers.addComment(comment, list)
                    }
                    list
                }
                PowerUtils.toPageResponse(page, comments)
            } else {
                PlayerHelpers.errorResponse(it, it.code())
            }
        }
        18 -> (p1 as Response<*>).let {
            if (it.isSuccessful) {
                val page = it.body() as _Page<_Song>?
                val songs = (it.body() as _Page<_Song>?)?.results?.map { song -> Song(song) }
                PowerUtils.toPageResponse(page, songs)
            } else {
                PlayerHelpers.errorResponse(it, it.code())
            }
        }
        // Kind 19 converts a raw album directly, with no Response wrapper or error branch.
        19 -> (p1 as _Album).let(::Album)
        20 -> (p1 as Throwable).printStackTrace()
        // Kind 21 returns the first result as a Comment, or null for an empty page; a first item
        // of another type throws on the cast.
        21 -> (p1 as Page<*>)
                .results
                .firstOrNull() as Comment?
        22 -> (p1 as Page<*>)
                .results
        23 -> (p1 as Throwable).printStackTrace()
        else -> (p1 as Page<*>)
                .results
    }
}
