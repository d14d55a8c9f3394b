/*
 * Acts as one function whose behavior is chosen by id, so a single class can serve as many
 * different callbacks. Error ids print the Throwable's stack trace or only cast it. Response ids
 * turn a Retrofit Response of an underscore entity into a Response of the matching domain type,
 * and pass failures to PlayerHelpers.errorResponse together with the HTTP code. Id 17 is a type
 * test, and branches that return nothing reach the final Unit.
 */
package app.update

import app.comment4.FansNameAdapter
import app.core.PlayerHelpers
import app.di.PowerUtils
import com.lorvinix.lorvinix.model.domain.Association
import com.lorvinix.lorvinix.model.domain.BankInfo
import com.lorvinix.lorvinix.model.domain.ClapAvailability
import com.lorvinix.lorvinix.model.domain.ClapsCredits
import com.lorvinix.lorvinix.model.domain.Genre
import com.lorvinix.lorvinix.model.domain.InvitationLinks
import com.lorvinix.lorvinix.model.domain.PurchasedMerch
import com.lorvinix.lorvinix.model.domain.RepostSong
import com.lorvinix.lorvinix.model.domain.UserMeta
import com.lorvinix.lorvinix.model.entity._Association
import com.lorvinix.lorvinix.model.entity._BankInfo
import com.lorvinix.lorvinix.model.entity._ClapAvailability
import com.lorvinix.lorvinix.model.entity._ClapsCredits
import com.lorvinix.lorvinix.model.entity._Genre
import com.lorvinix.lorvinix.model.entity._InvitationLinks
import com.lorvinix.lorvinix.model.entity._Page
import com.lorvinix.lorvinix.model.entity._PurchasedMerch
import com.lorvinix.lorvinix.model.entity._RepostSong
import com.lorvinix.lorvinix.model.entity._UserMeta
import retrofit2.Response

class BirthdayUpdate(@JvmField val id: Int) : Function1<Any, Any?> {
    override fun invoke(p1: Any): Any? {
        // Each id fixes the type p1 must have; a value of another type makes its cast throw
        // ClassCastException.
        when (id) {
            0 -> {
                val e = p1 as Throwable
                e.printStackTrace()
            }
            1 -> {
                val e = p1 as Throwable
                e.printStackTrace()
            }
            2 -> {
                val e = p1 as Throwable
                e.printStackTrace()
            }
            3 -> {
                // Ids 3 and 5 only cast, so a Throwable is dropped without output, while a
                // non-Throwable still throws here.
                val throwable = p1 as Throwable
            }
            4 -> {
                val e = p1 as Throwable
                e.printStackTrace()
            }
            5 -> {
                val throwable = p1 as Throwable
            }
            6 -> {
                // Paged ids 6, 7 and 13 pass the raw page and its results, mapped item by item, to
                // PowerUtils.toPageResponse; a null body or null results gives a null mapped list
                // instead of an exception.
                val it = p1 as Response<_Page<_InvitationLinks>?>
                return if (it.isSuccessful) {
                    val page = it.body()
                    val invitations = it.body()?.results?.let { items ->
                        items.map { item -> InvitationLinks(item) }
                    }
                    PowerUtils.toPageResponse<InvitationLinks>(
                        page, invitations)

                } else {
                    // The unsuccessful response and its status code are passed on, so the caller
                    // receives the server's failure as a Response rather than as an exception.
                    PlayerHelpers.errorResponse<Any>(it, it.code())
                }
            }
            7 -> {
                val it = p1 as Response<_Page<_PurchasedMerch>?>
                return if (it.isSuccessful) {
                    val page = it.body()
                    val purchasedMerches = it.body()?.results?.let { items ->
                        items.map { item -> PurchasedMerch.from(item) }
                    }
                    PowerUtils.toPageResponse<PurchasedMerch>(
                        page, purchasedMerches)

                } else {
                    PlayerHelpers.errorResponse<Any>(it, it.code())
                }
            }
            8 -> {
                val it = p1 as Response<_BankInfo?>
                if (it.isSuccessful) {
                    // A successful response whose body is null throws NullPointerException at this
                    // assertion; ids 9, 10, 12 and 14 follow the same pattern.
                    val body = it.body()!!
                    val bankInfo = BankInfo(body)
                    return Response.success(bankInfo)
                } else {
                    return PlayerHelpers.errorResponse<BankInfo>(it, it.code())
                }
            }
            9 -> {
                val it = p1 as Response<_ClapAvailability?>
                if (it.isSuccessful) {
                    val body = it.body()!!
                    val clapAvailability = ClapAvailability(body)
                    return Response.success(clapAvailability)
                } else {
                    return PlayerHelpers.errorResponse<ClapAvailability>(it, it.code())
                }
            }
            10 -> {
                val it = p1 as Response<_UserMeta?>
                if (it.isSuccessful) {
                    val body = it.body()!!
                    val userMeta = UserMeta(body)
                    return Response.success(userMeta)
                } else {
                    return PlayerHelpers.errorResponse<UserMeta>(it, it.code())
                }
            }
            11 -> {
                val it = p1 as Response<List<_RepostSong>?>
                if (it.isSuccessful) {
                    // Unlike the single-object ids, a null list body is allowed here and becomes
                    // Response.success(null).
                    val repostSongs = it.body()?.map { song -> RepostSong(song) }
                    return Response.success(repostSongs)
                } else {
                    return PlayerHelpers.errorResponse<List<RepostSong>>(it, it.code())
                }
            }
            12 -> {
                val it = p1 as Response<_ClapsCredits?>
                if (it.isSuccessful) {
                    val body = it.body()!!
                    val clapsCredits = ClapsCredits(body)
                    return Response.success(clapsCredits)
                } else {
                    return PlayerHelpers.errorResponse<ClapsCredits>(it, it.code())
                }
            }
            13 -> {
                val it = p1 as Response<_Page<_Genre>?>
                return if (it.isSuccessful) {
                    val page = it.body()
                    val genres = it.body()?.results?.let { items ->
                        items.map { item -> Genre(item) }
                    }
                    PowerUtils.toPageResponse<Genre>(
                        page, genres)

                } else {
                    PlayerHelpers.errorResponse<Any>(it, it.code())
                }
            }
            14 -> {
                val it = p1 as Response<_Association?>
                if (it.isSuccessful) {
                    val body = it.body()!!
                    val association = Association(body)
                    return Response.success(association)
                } else {
                    return PlayerHelpers.errorResponse<Association>(it, it.code())
                }
            }
            15 -> {
                val e = p1 as Throwable
                e.printStackTrace()
            }
            16 -> {
                val e = p1 as Throwable
                e.printStackTrace()
            }
            // Returns a Boolean instead of Unit, so it can serve as a filter that keeps only
            // FansNameAdapter.AdapterItem values.
            17 -> return p1 is FansNameAdapter.AdapterItem
            else -> {
                // Any id not listed above, negatives included, expects a List and does nothing
                // with it beyond the cast.
                val items = p1 as List<*>
            }
        }
        // Reached by the logging and cast-only branches, which therefore return Unit to the
        // caller.
        return Unit
    }
}
