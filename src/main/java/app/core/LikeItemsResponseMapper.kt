/*
 * Turns a Retrofit response whose body is a _Page of _LikeItem into app types, with mode choosing
 * the output shape. Both branches wrap each raw item as a LikeItem and pass the page through
 * updateGenericLikeItemResults with the client's Gson. A failed response goes to errorResponse
 * with its HTTP code.
 */
package app.core

import app.di.PowerUtils
import com.lorvinix.lorvinix.model.domain.Page
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.domain.updateGenericLikeItemResults
import com.lorvinix.lorvinix.model.entity.LikeItem
import com.lorvinix.lorvinix.model.entity._LikeItem
import com.lorvinix.lorvinix.model.entity._Page
import retrofit2.Response

class LikeItemsResponseMapper(val apiManager: ApiClient, val mode: Int) : (Response<*>) -> Any? {
    override fun invoke(res: Response<*>): Any? {
        return when (mode) {
            // Mode 0 keeps only each item's likable object, cast to PlayableItem, and builds the
            // response with PowerUtils.toPageResponse from the raw page. Any item that is not a
            // PlayableItem throws ClassCastException.
            0 ->
                if (res.isSuccessful) {
                    val original = res.body() as _Page<_LikeItem<*>>?

                    val current = res.body() as _Page<_LikeItem<*>>?

                    val _page = res.body() as _Page<_LikeItem<*>>?
                    val items = _page?.results?.map { LikeItem(it) }

                    val page = updateGenericLikeItemResults(
                        Page(current, items),
                        apiManager.gson
                    )
                    val playableItem = page.results.map { it.likableItem as PlayableItem }
                    PowerUtils.toPageResponse(original, playableItem)
                } else {
                    errorResponse(res, res.code())
                }
            else ->
                if (res.isSuccessful) {
                    val current = res.body() as _Page<_LikeItem<*>>?

                    val _page = res.body() as _Page<_LikeItem<*>>?
                    val items = _page?.results?.map { LikeItem(it) }

                    val page = updateGenericLikeItemResults(
                        Page(current, items),
                        apiManager.gson
                    )
                    // Any mode other than 0 returns the updated Page itself in a success response.
                    Response.success(page)
                } else {
                    errorResponse(res, res.code())
                }
        }
    }
}
