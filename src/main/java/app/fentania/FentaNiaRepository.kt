/*
 * Declares reactive lookups of a FentaNia section and its paged playlists.
 */
package app.fentania

import com.lorvinix.lorvinix.model.domain.FentaNia
import io.reactivex.Single

interface FentaNiaRepository {
    fun getFentaNia(fentaNiaId: String): Single<FentaNia>
    fun getFentaNiaPlaylists(page: Int, pageSize: Int, fentaNiaId: String): Single<*>
}
