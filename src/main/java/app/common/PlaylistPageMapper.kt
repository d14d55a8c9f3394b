package app.common

import app.core.errorResponse
import com.lorvinix.lorvinix.model.domain.Page
import com.lorvinix.lorvinix.model.domain.Playlist
import com.lorvinix.lorvinix.model.entity._Page
import com.lorvinix.lorvinix.model.entity._Playlist
import retrofit2.Response

/**
 * Maps a page of playlist entities to a page of domain playlists; [kind] tells the call sites
 * apart. An unsuccessful response keeps its status code and error body.
 */
class PlaylistPageMapper(val kind: Int) : (Any?) -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any {
        val response = p1 as Response<_Page<_Playlist>>
        if (!response.isSuccessful) {
            return response.errorResponse<Page<Playlist>>(response.code())
        }
        val page = response.body()
        return Response.success(Page(page, page?.results?.map { Playlist(it) }), response.raw())
    }
}
