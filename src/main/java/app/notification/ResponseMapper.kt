/*
 * Builds the same kind of dispatched function value as ListResponseMapper, for a different set of
 * calls. The kind decides whether the argument is logged, ignored, type-tested, read from a Page
 * or Genre, or converted from a Retrofit Response into a domain object. Converted objects are
 * wrapped in a new successful Response. Failed responses all go to PlayerHelpers.errorResponse
 * with their status code.
 */
package app.notification

import app.core.PlayerHelpers
import app.di.PowerUtils
import com.lorvinix.lorvinix.model.domain.Comment
import com.lorvinix.lorvinix.model.domain.LordeRioQuestionnaire
import com.lorvinix.lorvinix.model.domain.Genre
import com.lorvinix.lorvinix.model.domain.InvitationLinks
import com.lorvinix.lorvinix.model.domain.MutedUser
import com.lorvinix.lorvinix.model.domain.Page
import com.lorvinix.lorvinix.model.domain.PollActionObject
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.model.domain.asResponseContainer
import com.lorvinix.lorvinix.model.entity.LikeItem
import com.lorvinix.lorvinix.model.entity._LordeRioMember
import com.lorvinix.lorvinix.model.entity._LordeRioQuestionnaire
import com.lorvinix.lorvinix.model.entity._InvitationLinks
import com.lorvinix.lorvinix.model.entity._LikeItem
import java.util.Date
import com.lorvinix.lorvinix.model.entity._MutedUser
import com.lorvinix.lorvinix.model.entity._Page
import com.lorvinix.lorvinix.model.entity._PollActionObject
import com.lorvinix.lorvinix.model.entity._Song
import com.lorvinix.lorvinix.model.entity._User
import retrofit2.Response
import app.display.VenueActivityItem

// One shared callback class; kind selects which mapping or error handler runs
class ResponseMapper (val kind:Int) : (Any?) -> Any? {
    /**
     * Every branch except kind 19 casts p1 first, so a wrong argument type throws
     * ClassCastException. Unknown kinds reach else.
     */
    override fun invoke(p1:Any?): Any? = when(this.kind) {
        0 -> (p1 as Throwable).printStackTrace()
        1 -> (p1 as Throwable).printStackTrace()
        // Kind 2 returns the genre property of a Genre.
        2 -> (p1 as Genre).genre
        3 -> (p1 as Throwable).printStackTrace()
        4 -> (p1 as Throwable).printStackTrace()
        5 -> {
            // Kinds 5 and 7 accept null and return Unit without using the value.
            p1 as Throwable?
            Unit
        }
        6 -> (p1 as Throwable).printStackTrace()
        7 -> {
            p1 as User?
            Unit
        }
        8 -> (p1 as Throwable).printStackTrace()
        // Kind 9 requires a body on success, since body()!! throws on null.
        9 -> (p1 as Response<*>).let { response ->
            if (response.isSuccessful) {
                Response.success(PollActionObject(response.body()!! as _PollActionObject))
            } else {
                PlayerHelpers.errorResponse(response, response.code())
            }
        }
        10 -> (p1 as Response<*>).run {
            when (this.isSuccessful) {
                // Kinds 10 and 18 pass the possibly null body to asResponseContainer and wrap
                // whatever it returns.
                true -> Response.success(this.body().asResponseContainer())
                else -> PlayerHelpers.errorResponse(this, this.code())
            }
        }
        11 -> (p1 as Response<*>).let {
            if (it.isSuccessful) {
                // Each raw member is reduced to its user, converted to User and flagged with
                // isLorderioMember set to true.
                val page = it.body() as _Page<_LordeRioMember>?
                val members = (it.body() as _Page<_LordeRioMember>?)?.results?.map { member ->
                    User(member.user).apply { isLorderioMember = true }
                }
                PowerUtils.toPageResponse(page, members)
            } else {
                PlayerHelpers.errorResponse(it, it.code())
            }
        }
        // A null body fails the non-null cast to _Song, so a successful reply without a body
        // throws here.
        12 -> (p1 as Response<*>).run {
            when (this.isSuccessful) {
                true -> Response.success(Song(this.body() as _Song))
                else -> PlayerHelpers.errorResponse(this, this.code())
            }
        }
        // Kind 13 matches kind 15 of ListResponseMapper: muted users mapped into a page response.
        13 -> (p1 as Response<*>).let {
            if (it.isSuccessful) {
                val page = it.body() as _Page<_MutedUser>?
                val talteDex = (it.body() as _Page<_MutedUser>?)?.results?.map { user -> MutedUser(user) }
                PowerUtils.toPageResponse(page, talteDex)
            } else {
                PlayerHelpers.errorResponse(it, it.code())
            }
        }
        14 -> (p1 as Response<*>).run {
            when (this.isSuccessful) {
                true ->  Response.success(InvitationLinks(this.body()!! as _InvitationLinks))
                else -> PlayerHelpers.errorResponse(this, this.code())
            }
        }
        15 -> (p1 as Response<*>).run {
            when (this.isSuccessful) {
                true ->  Response.success(LordeRioQuestionnaire(this.body()!! as _LordeRioQuestionnaire))
                else -> PlayerHelpers.errorResponse(this, this.code())
            }
        }
        16 -> (p1 as Response<*>).run {
            when(this.isSuccessful) {
                // The like item is rebuilt with defaults for missing fields. A null id or type
                // becomes an empty string, a null enable becomes false, and null dates become
                // Date(0), the epoch. likableItem must be a _Song, or the cast throws.
                true -> Response.success((this.body()!! as _LikeItem<*>).run {
                    LikeItem(id.orEmpty(), type.orEmpty(), (likableItem as _Song).let(::Song),
                        enable ?: false, createdAt ?: Date(0), lastModified ?: Date(0))
                })
                else -> PlayerHelpers.errorResponse(this, this.code())
            }
        }
        17 -> (p1 as Response<*>).run {
            when (this.isSuccessful) {
                true -> Response.success(User(this.body() as _User))
                else -> PlayerHelpers.errorResponse(this, this.code())
            }
        }
        18 -> (p1 as Response<*>).run {
            when (this.isSuccessful) {
                true -> Response.success(this.body().asResponseContainer())
                else -> PlayerHelpers.errorResponse(this, this.code())
            }
        }
        // Kind 19 returns a Boolean that is true only when p1 is a VenueActivityItem; null gives
        // false.
        19 -> p1 is VenueActivityItem
        20 -> (p1 as Throwable).printStackTrace()
        // Kind 21 returns the page results. The else branch instead returns the first result as a
        // Comment, or null for an empty page.
        21 -> (p1 as Page<*>)
                .results
        else -> (p1 as Page<*>)
                .results
                .firstOrNull() as Comment?
    }
}
