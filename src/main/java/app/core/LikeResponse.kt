package app.core

import com.lorvinix.lorvinix.model.entity.LikeItem
import com.lorvinix.lorvinix.model.entity._LikeItem
import com.lorvinix.lorvinix.model.domain.Album
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.domain.Playlist
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.entity._Album
import com.lorvinix.lorvinix.model.entity._Playlist
import com.lorvinix.lorvinix.model.entity._Song
import io.reactivex.functions.Function
import retrofit2.HttpException
import retrofit2.Response

/**
 * The answer to a like or unlike request: the like record the server returned, which the local
 * like table stores, or null when the body held none.
 */
open class LikeResponse(val data: LikeItem<PlayableItem>?)

typealias SongsLikeResponse = LikeResponse

typealias PlaylistLikeResponse = LikeResponse

typealias AlbumLikeResponse = LikeResponse

/**
 * Turns a like request's response into a [LikeResponse]. An unsuccessful response fails the
 * Single with an HttpException. T is the LikeResponse name of the call site.
 */
open class LikeResponseMapper<T> : Function<Response<*>, T> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(response: Response<*>): T {
        if (!response.isSuccessful) throw HttpException(response)
        val body = response.body() as _LikeItem<*>?
        return LikeResponse(body?.let { LikeItem(it) }?.let { like ->
            // The API sends the liked item as its entity; the like table stores the domain item.
            val item = when (val entity = like.likableItem) {
                is _Song -> Song(entity)
                is _Album -> Album(entity)
                is _Playlist -> Playlist(entity)
                else -> entity as PlayableItem
            }
            LikeItem(like.id, like.type, item, like.enable, like.createdAt, like.lastModified)
        }) as T
    }
}

/** [LikeResponseMapper] for playlist likes. */
class ResponseMapper5<T> : LikeResponseMapper<T>()

/** [LikeResponseMapper] for album likes. */
class ResponseMapper6<T> : LikeResponseMapper<T>()
