package app.telvanix.repo

import app.core.ApiManager
import app.core.DrmKeysConsumer
import app.core.MediaExtractorsFactory
import app.presenter2.ResponseMapper2

import com.lorvinix.lorvinix.model.domain.Page
import com.lorvinix.lorvinix.model.domain.TelvaNix

import io.reactivex.Single

import javax.inject.Inject

class TelvaNixRepositoryImpl @Inject constructor(private val apiManager: ApiManager) : TelvaNixRepository {
    override fun getTelvaNixPage(page: Int, size: Int): Single<Page<TelvaNix>> {
        // Each TelvaNixResponse in the page becomes a TelvaNix, with the album built from the
        // whole response. The DRM-retry transformer wraps the mapped stream, and schedulers are
        // applied last.
        return apiManager.endpoint.getSongOfTheDay(page, size)
                .map(ResponseMapper2.mapPage { it: TelvaNixResponse ->
                    TelvaNix(
                            album = mapAlbum(it),
                            owner = mapOwner(it.owner),
                            song = mapSong(it.song),
                            week = it.week
                    )
                })
                .compose(DrmKeysConsumer.composeWithDrmRetry())
                .compose(MediaExtractorsFactory.applySchedulers())
    }
}
