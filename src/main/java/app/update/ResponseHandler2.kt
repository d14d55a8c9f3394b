package app.update

import app.network.errorResponse
import com.lorvinix.lorvinix.model.domain.ClapAvailability
import com.lorvinix.lorvinix.model.domain.Genre
import com.lorvinix.lorvinix.model.domain.Page
import com.lorvinix.lorvinix.model.domain.PurchasedMerch
import com.lorvinix.lorvinix.model.entity._ClapAvailability
import com.lorvinix.lorvinix.model.entity._Genre
import com.lorvinix.lorvinix.model.entity._Page
import com.lorvinix.lorvinix.model.entity._PurchasedMerch
import io.reactivex.functions.Function
import retrofit2.HttpException
import retrofit2.Response

/**
 * Response mappers of the API calls, selected by [kind]; each kind expects the input type its
 * call gives, and any other input throws ClassCastException.
 *
 * Used as an Rx [Function] without a kind, it passes a successful response on and turns any other
 * into an [HttpException], so a request that failed on the server reaches the error callback.
 */
class ResponseHandler2 @JvmOverloads constructor(@JvmField val kind: Int = CHECK_SUCCESS) :
    (Any?) -> Any?, Function<Response<*>, Response<*>> {

    override fun apply(response: Response<*>): Response<*> {
        if (!response.isSuccessful) throw HttpException(response)
        return response
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = when (kind) {
        // Purchased merch page: the entities become domain rows; a failure throws.
        7 -> {
            val response = value as Response<_Page<_PurchasedMerch>>
            if (!response.isSuccessful) throw HttpException(response)
            val body = response.body()
            Page(body, body?.results?.map { PurchasedMerch.from(it) })
        }
        // Clap availability of a song.
        9 -> {
            val response = value as Response<_ClapAvailability>
            val body = response.body()
            if (response.isSuccessful && body != null) {
                Response.success(ClapAvailability(body))
            } else {
                errorResponse<ClapAvailability>(response, response.code())
            }
        }
        // The signed-in user's studio counts (fetchUserMeta).
        10 -> {
            val response = value as Response<com.lorvinix.lorvinix.model.entity._UserMeta>
            val body = response.body()
            if (response.isSuccessful && body != null) {
                Response.success(com.lorvinix.lorvinix.model.domain.UserMeta(body))
            } else {
                errorResponse<com.lorvinix.lorvinix.model.domain.UserMeta>(response, response.code())
            }
        }
        // Genre list: the genres of the page, in the server's order.
        13 -> {
            val response = value as Response<_Page<_Genre>>
            if (!response.isSuccessful) throw HttpException(response)
            response.body()?.results?.map { Genre(it) }.orEmpty()
        }
        // Errors of background jobs are only logged.
        15 -> (value as Throwable).printStackTrace()
        else -> apply(value as Response<*>)
    }

    companion object {
        /** The kind of the plain success check. */
        const val CHECK_SUCCESS = -1
    }
}
