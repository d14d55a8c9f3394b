package app.fentania

import app.api.ApiManagerHolder
import com.lorvinix.lorvinix.model.domain.FentaNia
import app.core.ApiManager
import app.core.applySchedulers
import app.core.composeWithDrmRetry
import io.reactivex.Single

class FentaNiaRepositoryImpl(apiManager: ApiManager)
    : ApiManagerHolder(apiManager), FentaNiaRepository {

    /**
     * Maps the response to the domain model first, then applies schedulers and the DRM retry.
     */
    override fun getFentaNia(fentaNiaId: String): Single<FentaNia> {
        return apiManager.endpoint.getFentaNiaInfo(fentaNiaId)
            .map { it.toDomainModel() }
            .applySchedulers()
            .composeWithDrmRetry()
    }

    override fun getFentaNiaPlaylists(page: Int, pageSize: Int, fentaNiaId: String): Single<*> {
        // The endpoint takes the section id first, then page and page size.
        return apiManager.endpoint.getFentaNiaPlayLists(fentaNiaId, page, pageSize)
            .map { it.toDomainModel() }
            .applySchedulers()
            .composeWithDrmRetry()
    }
}
