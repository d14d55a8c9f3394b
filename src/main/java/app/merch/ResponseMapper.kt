/*
 * Packs many small callbacks into one class; they differ only by the integer given at
 * construction. invoke casts its input to the type its branch expects, then either transforms it
 * or causes a side effect. The branches cover a nickname lookup, printing or discarding errors,
 * posting a comment event, a time threshold test, and turning Retrofit responses of entity types
 * into domain responses or a Single. Calls keep no state, so one instance can be reused, and an
 * input of the wrong type fails at the cast with ClassCastException.
 */
package app.merch

import app.core.ApiResponses
import app.event.CommentEvent
import app.paging.PageResponses
import com.lorvinix.lorvinix.model.domain.Comment
import com.lorvinix.lorvinix.model.domain.LordeRioApplication
import com.lorvinix.lorvinix.model.domain.Merchandise
import com.lorvinix.lorvinix.model.domain.NotificationSetting
import com.lorvinix.lorvinix.model.domain.Page
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.domain.RensaToCategory
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.domain.StyleGenre
import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.model.entity._LordeRioApplication
import com.lorvinix.lorvinix.model.entity._Merchandise
import com.lorvinix.lorvinix.model.entity._NotificationSetting
import com.lorvinix.lorvinix.model.entity._Page
import com.lorvinix.lorvinix.model.entity._RensaToCategory
import com.lorvinix.lorvinix.model.entity._RepostSong
import com.lorvinix.lorvinix.model.entity._RepostUser
import com.lorvinix.lorvinix.model.entity._StyleGenre
import io.reactivex.Single
import io.reactivex.schedulers.Timed
import org.greenrobot.eventbus.EventBus
import retrofit2.HttpException
import retrofit2.Response

/**
 * Shared function object; [type] selects which mapping or callback it performs.
 */
class ResponseMapper(val type: Int) : Function1<Any?, Any?> {

    /**
     * Response generic arguments are erased at runtime, so these casts check only the raw Response
     * type; a body of the wrong entity class fails later, inside the mapping lambda.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? = when (type) {
        0 -> {
            val item = input as PlayableItem
            item.user?.profile?.nickname ?: ""
        }
        // Types 1 and 3 behave the same: print the throwable's stack trace and return Unit.
        1 -> {
            (input as Throwable).printStackTrace()
            Unit
        }
        2 -> {
            val comment = input as Comment
            // Posted on the default EventBus, so only subscribers registered there receive the
            // CommentEvent.
            EventBus.getDefault().post(CommentEvent(comment))
            Unit
        }
        3 -> {
            (input as Throwable).printStackTrace()
            Unit
        }
        // Branches 4, 5, 6, 8, 9, 17, 19 and else only cast and return Unit, so their one effect
        // is a ClassCastException when the input has another type.
        4 -> {
            input as String
            Unit
        }
        5 -> {
            input as Throwable
            Unit
        }
        6 -> {
            input as User
            Unit
        }
        // Returns a Boolean, not Unit: true when the Timed value's time is under 2000 in that
        // Timed's own unit, e.g. 1999 gives true and 2000 gives false.
        7 -> (input as Timed<*>).time() < 2000L
        8 -> {
            input as Throwable
            Unit
        }
        9 -> {
            input as Throwable
            Unit
        }
        // Paged branches 10, 11, 12 and 16 share one shape: on success, the raw page and its
        // results mapped to domain objects go to PageResponses.toPageResponse, and a null body
        // passes null for both; on failure, the response and its status code go to
        // ApiResponses.errorResponse.
        10 -> {
            val response = input as Response<_Page<_Merchandise>>
            if (response.isSuccessful) {
                val page = response.body()
                PageResponses.toPageResponse(page, page?.results?.map { Merchandise(it) })
            } else {
                ApiResponses.errorResponse(response, response.code())
            }
        }
        11 -> {
            val response = input as Response<_Page<_RepostUser>>
            if (response.isSuccessful) {
                val page = response.body()
                // Only the nested user of each repost is kept; the repost wrapper is dropped.
                PageResponses.toPageResponse(page, page?.results?.map { User(it.user) })
            } else {
                ApiResponses.errorResponse(response, response.code())
            }
        }
        12 -> {
            val response = input as Response<_Page<_RepostSong>>
            if (response.isSuccessful) {
                val page = response.body()
                // As in 11, only the nested song of each repost is kept.
                PageResponses.toPageResponse(page, page?.results?.map { Song(it.song) })
            } else {
                ApiResponses.errorResponse(response, response.code())
            }
        }
        13 -> {
            val response = input as Response<_StyleGenre>
            if (response.isSuccessful) {
                // A successful response with no body still succeeds, as Response.success(null).
                val styleGenre = response.body()?.let { _styleGenre -> StyleGenre(_styleGenre) }
                Response.success(styleGenre)
            } else {
                ApiResponses.errorResponse(response, response.code())
            }
        }
        14 -> {
            val response = input as Response<_LordeRioApplication>
            if (response.isSuccessful) {
                // Unlike 13, a successful response with a null body throws NullPointerException
                // here, and 15 does the same.
                Response.success(LordeRioApplication(response.body()!!))
            } else {
                ApiResponses.errorResponse(response, response.code())
            }
        }
        15 -> {
            val response = input as Response<_NotificationSetting>
            if (response.isSuccessful) {
                Response.success(NotificationSetting(response.body()!!))
            } else {
                ApiResponses.errorResponse(response, response.code())
            }
        }
        16 -> {
            val response = input as Response<_Page<_RensaToCategory>>
            if (response.isSuccessful) {
                val page = response.body()
                PageResponses.toPageResponse(page, page?.results?.map { RensaToCategory(it) })
            } else {
                ApiResponses.errorResponse(response, response.code())
            }
        }
        17 -> {
            input as Throwable
            Unit
        }
        18 -> {
            val response = input as Response<Any?>
            // Turns the response into an Rx stream: the body as the single value on success,
            // otherwise an HttpException carrying the failed response.
            val single: Single<Any?> = if (response.isSuccessful) {
                Single.just(response.body())
            } else {
                Single.error(HttpException(response))
            }
            single
        }
        19 -> {
            input as IntRange
            Unit
        }
        // Types 20 and 21 both unwrap a Page to its results list.
        20 -> (input as Page<*>).results
        21 -> (input as Page<*>).results
        else -> {
            // Every type outside 0 to 21, negatives included, ends here and needs a Throwable
            // input.
            input as Throwable
            Unit
        }
    }
}
