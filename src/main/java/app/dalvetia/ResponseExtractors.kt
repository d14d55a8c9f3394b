package app.dalvetia

import app.core.errorResponse
import com.lorvinix.lorvinix.model.domain.LordeRioApplication
import com.lorvinix.lorvinix.model.entity._Count
import com.lorvinix.lorvinix.model.entity._LordeRioApplication
import com.lorvinix.lorvinix.model.entity._Page
import io.reactivex.functions.Function
import retrofit2.Response

/**
 * Maps a page of fan-club applications to its domain applications; a page without results gives
 * an empty list, and a failed response keeps its status and error body.
 */
class ModelResponseExtractor :
    Function<Response<_Page<_LordeRioApplication>>, Response<List<LordeRioApplication>>> {

    override fun apply(response: Response<_Page<_LordeRioApplication>>): Response<List<LordeRioApplication>> =
        if (response.isSuccessful) {
            Response.success(response.body()?.results.orEmpty().map { LordeRioApplication(it) })
        } else {
            response.errorResponse(response.code())
        }
}

/** Takes the number of applications out of a count response; a failed one keeps its error. */
class NumberOfItemsExtractor : Function<Response<_Count>, Response<Int>> {

    override fun apply(response: Response<_Count>): Response<Int> =
        if (response.isSuccessful) {
            Response.success(response.body()?.count ?: 0)
        } else {
            response.errorResponse(response.code())
        }
}
