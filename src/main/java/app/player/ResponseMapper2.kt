package app.player

import app.adapter.DrawFeedDelegateAdapter
import app.core.PlayerHelpers
import app.core.isPlayablePublic
import app.di3.ComponentHolder
import com.lorvinix.lorvinix.model.domain.Album
import com.lorvinix.lorvinix.model.domain.Comment
import com.lorvinix.lorvinix.model.domain.Page
import com.lorvinix.lorvinix.model.entity._Comment
import io.reactivex.functions.Consumer
import retrofit2.HttpException
import retrofit2.Response

/**
 * The kind selects one mapping: 15 turns a posted comment's response into a domain response, 17
 * takes the one comment of a single-row comment page, 18 and 19 are list predicates, and every
 * other kind (the no-argument one too) is an error handler that prints the throwable. An argument
 * of the wrong type for its kind throws ClassCastException.
 */
class ResponseMapper2(private val kind: Int = 0) : (Any?) -> Any?, Consumer<Throwable> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            15 -> {
                val response = p1 as Response<_Comment>
                if (response.isSuccessful) {
                    Response.success(Comment(response.body()!!))
                } else {
                    PlayerHelpers.errorResponse<Comment>(response, response.code())
                }
            }
            17 -> {
                // A failed request or an empty page has no comment to give, so the Single fails.
                val response = p1 as Response<Page<Comment>>
                if (!response.isSuccessful) throw HttpException(response)
                response.body()!!.results.first()
            }
            // True for the rows that the draw-feed delegate binds.
            18 -> p1 is DrawFeedDelegateAdapter.DrawItem
            19 -> {
                // True, so the album is dropped, when it is not publicly playable; the current
                // user's own albums count as visible.
                val album = p1 as Album
                album.isPlayablePublic(ComponentHolder.currentUserManager.isCurrentUser(album.user)).not()
            }
            else -> {
                (p1 as Throwable).printStackTrace()
                Unit
            }
        }
    }

    override fun accept(t: Throwable) {
        invoke(t)
    }
}
