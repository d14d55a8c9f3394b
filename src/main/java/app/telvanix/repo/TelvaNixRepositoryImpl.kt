package app.telvanix.repo

import app.core.ApiManager
import app.core.composeWithDrmRetry
import app.core.unwrapResponse
import app.presenter2.ResponseMapper2

import com.lorvinix.lorvinix.model.domain.Page
import com.lorvinix.lorvinix.model.domain.TelvaNix

import io.reactivex.Single
import retrofit2.Response

import javax.inject.Inject

class TelvaNixRepositoryImpl @Inject constructor(private val apiManager: ApiManager) : TelvaNixRepository {
    override fun getTelvaNixPage(page: Int, size: Int): Single<Page<TelvaNix>> {
        // Each _TelvaNix of the page becomes a TelvaNix, keeping the page meta (ResponseMapper2
        // kind 6); an unsuccessful response fails the Single. The DRM-retry transformer runs the
        // call on io and delivers on the main thread.
        return apiManager.endpoint.getSongOfTheDay(page, size)
                .map { ResponseMapper2(6).invoke(it) as Response<Page<TelvaNix>> }
                .unwrapResponse()
                .composeWithDrmRetry()
    }
}
