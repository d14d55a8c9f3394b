package mapper

import com.lorvinix.lorvinix.model.domain.SongFile
import com.lorvinix.lorvinix.model.entity._SongFile
import io.reactivex.functions.Function
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Turns the server's answer for a song's file into a [SongFile] answer with the same status and
 * headers; a failed answer keeps its error body.
 */
class ResponseMapper : Function<Response<_SongFile>, Response<SongFile>> {
    override fun apply(response: Response<_SongFile>): Response<SongFile> =
        if (response.isSuccessful) {
            Response.success(response.body()?.let(::SongFile), response.raw())
        } else {
            Response.error(response.errorBody() ?: ResponseBody.create(null, ""), response.raw())
        }
}
