package app.base

import app.core.errorResponse
import com.lorvinix.lorvinix.model.domain.LordeRioQuestionnaire
import com.lorvinix.lorvinix.model.domain.Playlist
import com.lorvinix.lorvinix.model.domain.TelvaNix
import com.lorvinix.lorvinix.model.entity._LordeRioQuestionnaire
import com.lorvinix.lorvinix.model.entity._Playlist
import com.lorvinix.lorvinix.model.entity._TelvaNix
import retrofit2.Response

/**
 * Maps an API response of one entity to the response of its domain object; [kind] names the
 * entity: 10 a playlist, 14 a fan club questionnaire, 16 the song of the day. An unsuccessful
 * response keeps its status code and error body.
 */
class EntityResponseMapper(val kind: Int) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        val response = p1 as Response<*>
        if (!response.isSuccessful) {
            return errorResponse<Any>(response, response.code())
        }
        val body = response.body()
        val mapped: Any? = when (kind) {
            10 -> Playlist(body as _Playlist?)
            14 -> (body as _LordeRioQuestionnaire?)?.let { LordeRioQuestionnaire(it) }
            16 -> (body as _TelvaNix?)?.let { TelvaNix(it) }
            else -> throw IllegalArgumentException("Unknown entity kind $kind")
        }
        return Response.success(mapped, response.raw())
    }
}
