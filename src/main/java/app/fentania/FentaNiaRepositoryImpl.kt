/*
 * Loads a FentaNia section and its playlist pages from apiManager's endpoint. Each call converts
 * the raw Retrofit response into a domain-typed response with the same status and raw data before
 * handing it to applySchedulers and composeWithDrmRetry. Paging arguments are passed straight
 * through, and failures stay as unsuccessful responses rather than being thrown here.
 */
package app.fentania

import app.api.ApiManagerHolder
import com.lorvinix.lorvinix.model.domain.FentaNia
import app.core.ApiManager
import app.core.applySchedulers
import app.core.composeWithDrmRetry
import com.lorvinix.lorvinix.model.domain.Page
import com.lorvinix.lorvinix.model.domain.Playlist
import com.lorvinix.lorvinix.model.entity._FentaNia
import com.lorvinix.lorvinix.model.entity._Page
import com.lorvinix.lorvinix.model.entity._Playlist
import io.reactivex.Single
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Response

/**
 * Every call reads its endpoint from the apiManager held by ApiManagerHolder.
 */
class FentaNiaRepositoryImpl(apiManager: ApiManager)
    : ApiManagerHolder(apiManager), FentaNiaRepository {

    /**
     * The conversion runs first, so applySchedulers and composeWithDrmRetry both receive the
     * domain-typed Response.
     */
    override fun getFentaNia(fentaNiaId: String): Single<FentaNia> {
        return apiManager.endpoint.getFentaNiaInfo(fentaNiaId)
            .map { it.toDomainModel() }
            .applySchedulers()
            .composeWithDrmRetry()
    }

    /**
     * The value inside is a Response<Page<Playlist>>, but the star type hides it, so callers must
     * cast to use it.
     */
    override fun getFentaNiaPlaylists(page: Int, pageSize: Int, fentaNiaId: String): Single<*> {
        return apiManager.endpoint.getFentaNiaPlayLists(fentaNiaId, page, pageSize)
            .map { it.toDomainModel() }
            .applySchedulers()
            .composeWithDrmRetry()
    }
}

/**
 * The section as a domain object under the response's own status; an unsuccessful response stays
 * unsuccessful, for applySchedulers to fail on.
 */
private fun Response<_FentaNia>.toDomainModel(): Response<FentaNia> {
    val body = body()
    // A success counts only when a body is present, so FentaNia is never built from null.
    return if (isSuccessful && body != null) {
        Response.success(FentaNia(body), raw())
    } else {
        // A missing error body is replaced by an empty one, so Response.error always gets a body.
        Response.error(errorBody() ?: "".toResponseBody(), raw())
    }
}

/**
 * The section's playlists page as domain objects, keeping its paging meta.
 */
@JvmName("toPlaylistPage")
private fun Response<_Page<_Playlist>>.toDomainModel(): Response<Page<Playlist>> {
    val body = body()
    // Unlike the section lookup, a successful empty body still becomes a Page, with null results.
    return if (isSuccessful) {
        Response.success(Page(body, body?.results?.map { Playlist(it) }), raw())
    } else {
        Response.error(errorBody() ?: "".toResponseBody(), raw())
    }
}
