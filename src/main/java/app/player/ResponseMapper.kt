/*
 * Converts one value according to mappingId, which is fixed at construction. Most ids expect a
 * Retrofit Response. On success, the entity body is wrapped in its domain type and re-wrapped with
 * Response.success, or a page is rebuilt through PowerUtils.toPageResponse. On failure,
 * PlayerHelpers.errorResponse builds the result from the response and its code. The remaining ids
 * take a Throwable and log or print it, or take a Feed or Page. Any branch that does not return
 * falls through to Unit.
 */
package app.player

import app.core.PlayerHelpers
import app.di.PowerUtils
import app.logging.AppLog
import com.lorvinix.lorvinix.model.domain.ClapsCredits
import com.lorvinix.lorvinix.model.domain.Feed
import com.lorvinix.lorvinix.model.domain.FeedImage
import com.lorvinix.lorvinix.model.domain.MutedUser
import com.lorvinix.lorvinix.model.domain.Page
import com.lorvinix.lorvinix.model.domain.Playlist
import com.lorvinix.lorvinix.model.domain.FentaNia
import com.lorvinix.lorvinix.model.domain.PlaylistSong
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.domain.VenueActivity
import com.lorvinix.lorvinix.model.domain.asResponseContainer
import com.lorvinix.lorvinix.model.entity._ClapsCredits
import com.lorvinix.lorvinix.model.entity._FeedImage
import com.lorvinix.lorvinix.model.entity._MutedUser
import com.lorvinix.lorvinix.model.entity._Page
import com.lorvinix.lorvinix.model.entity._Playlist
import com.lorvinix.lorvinix.model.entity._FentaNia
import com.lorvinix.lorvinix.model.entity._PlaylistSong
import com.lorvinix.lorvinix.model.entity._VenueActivity
import retrofit2.Response

/**
 * Handles response mapping and error handling
 */
class ResponseMapper(
    private val mappingId: Int
) : Function1<Any, Any?> {

    /**
     * A value of the wrong type for the chosen branch throws ClassCastException from the cast, and
     * nothing here catches it.
     */
    override fun invoke(response: Any): Any? {
    when (mappingId) {
        11 -> {
    // Id 11 passes the body, possibly null, through asResponseContainer rather than a per-type
    // constructor.
    val response = response as Response<*>
            if (response.isSuccessful) {
                val body = response.body()
                return Response.success(body.asResponseContainer())
            }
            return PlayerHelpers.errorResponse<Any>(response, response.code())
}
    15 -> {
    val response = response as Response<*>
            if (response.isSuccessful) {
                // Because of the !!, a successful response with an empty body throws
                // NullPointerException; ids 7, 13 and 14 behave the same way.
                val entity = response.body()!! as _ClapsCredits
                return Response.success(ClapsCredits(entity))
            }
            return PlayerHelpers.errorResponse<Any>(response, response.code())
}
    7 -> {
    val response = response as Response<*>
            if (response.isSuccessful) {
                val entity = response.body()!! as _FentaNia
                return Response.success(FentaNia(entity))
            }
            return PlayerHelpers.errorResponse<Any>(response, response.code())
}
    13 -> {
    val response = response as Response<*>
            if (response.isSuccessful) {
                val entity = response.body()!! as _MutedUser
                return Response.success(MutedUser(entity))
            }
            return PlayerHelpers.errorResponse<Any>(response, response.code())
}
    9 -> {
    val response = response as Response<*>
            if (response.isSuccessful) {
                // Unlike the other single-entity ids, a null body is handed on to VenueActivity
                // instead of throwing.
                val entity = response.body() as _VenueActivity?
                return Response.success(VenueActivity(entity))
            }
            return PlayerHelpers.errorResponse<Any>(response, response.code())
}
    14 -> {
    val response = response as Response<*>
            if (response.isSuccessful) {
                val entity = response.body()!! as _FeedImage
                return Response.success(FeedImage(entity))
            }
            return PlayerHelpers.errorResponse<Any>(response, response.code())
}
    10 -> {
    val response = response as Response<*>
            if (response.isSuccessful) {
                // The body is cast twice: once kept whole for the page fields, and once so each
                // result can be mapped to Playlist. A null body yields a null list.
                val entityPage = response.body() as _Page<*>?
                val playlists = (response.body() as _Page<*>?)?.results
                    ?.map { Playlist(it as _Playlist) }
                return PowerUtils.toPageResponse(entityPage, playlists)
            }
            return PlayerHelpers.errorResponse<Any>(response, response.code())
}
    6 -> {
    // Ids 6 and 4 only check the type: a matching value leads to Unit, and a mismatch throws.
    response as Throwable
}
    8 -> {
    val response = response as Response<*>
            if (response.isSuccessful) {
                val entityPage = response.body() as _Page<*>?
                val songs = (response.body() as _Page<*>?)?.results
                    ?.filterIsInstance<Song>()
                return PowerUtils.toPageResponse(entityPage, songs)
            }
            return PlayerHelpers.errorResponse<Any>(response, response.code())
}
    16 -> {
    // Id 16 unwraps an already mapped Page and returns just its results list.
    val page = response as Page<*>
            return page.results
}
    12 -> {
    val response = response as Response<*>
            if (response.isSuccessful) {
                val entityPage = response.body() as _Page<*>?
                val playlistSongs = (response.body() as _Page<*>?)?.results
                    ?.map { PlaylistSong(it as _PlaylistSong) }
                // This follows the same shape as id 10, with each result mapped to PlaylistSong.
                return PowerUtils.toPageResponse(entityPage, playlistSongs)
            }
            return PlayerHelpers.errorResponse<Any>(response, response.code())
}
    4 -> {
    response as Feed
}
    5 -> {
    // Ids 5, 1, 2, 3 and every unlisted id print the stack trace; only id 0 goes through AppLog.
    val throwable = response as Throwable
            throwable.printStackTrace()
}
    0 -> {
    val throwable = response as Throwable
            // A missing localizedMessage becomes an empty string, so the call still receives a
            // message along with the throwable.
            AppLog.debugAll(
                "SongListGenerate",
                throwable.localizedMessage ?: ""
            , throwable
            )
}
    1 -> {
    val throwable = response as Throwable
            throwable.printStackTrace()
}
    2 -> {
    val throwable = response as Throwable
            throwable.printStackTrace()
}
    3 -> {
    val throwable = response as Throwable
            throwable.printStackTrace()
}
        else -> {
    val throwable = response as Throwable
            throwable.printStackTrace()
}
    }
        // This is reached only by branches without their own return, so the logging and type-check
        // ids yield Unit.
        return Unit
    }
}
