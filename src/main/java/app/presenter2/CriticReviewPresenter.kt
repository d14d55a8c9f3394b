/*
 * Presents a critic review feed: one call loads a single feed's detail by id, paged loading
 * fetches review pages by index and size, and songs go to the player controller. Both network
 * calls are wrapped the same way, with schedulers, DRM retry and a compose step. The first
 * subscribes here; the paged one returns its Single to PaginatedPresenter.
 */
package app.presenter2

import app.account.ui.CriticReviewFeedView
import app.core.ApiManager
import app.core.DrmKeysConsumer
import app.core.MediaExtractorFactory
import app.core.MediaExtractorsFactory
import app.di.PowerUtils
import app.lifecycle.addTo
import app.mvp.PaginatedPresenter
import app.pager.Paginator
import app.player.Function1Consumer
import app.player.PlayerController
import com.lorvinix.lorvinix.model.domain.CriticReview
import com.lorvinix.lorvinix.model.domain.Song
import javax.inject.Inject

class CriticReviewPresenter @Inject constructor(
    view: CriticReviewFeedView,
    @JvmField val playbackManager: PlayerController,
    @JvmField val apiManager: ApiManager
) : PaginatedPresenter<CriticReviewFeedView, CriticReview>(view), CriticReviewContract {

    override fun loadReviews(feedId: String) {
        val single = MediaExtractorFactory.composeSingle(
            DrmKeysConsumer.composeWithDrmRetry(MediaExtractorsFactory.applySchedulers(apiManager.fetchDetailFeed(feedId)))
        )
        val callback = PresenterCallback(this, 0)
        val consumer = Function1Consumer(0, callback)
        val errorMapper = ResponseMapper3(0)
        // An error reaches ErrorConsumer with index 0. That falls in its 0..28 branch and calls
        // ResponseMapper3(0), whose index 0 case only prints the stack trace. This error path
        // shows nothing to the view.
        val disposable = single.subscribe(consumer, ErrorConsumer(errorMapper, 0))
        // Registers the subscription with this presenter through addTo.
        disposable.addTo(this)
    }

    override fun loadPage(paginator: Paginator<CriticReview>, index: Int, pageSize: Int) =
        PowerUtils.composeSingle(
            DrmKeysConsumer.composeWithDrmRetry(MediaExtractorsFactory.applySchedulers(apiManager.fetchCriticReviews(index, pageSize))),
            "compose(...)"
        )

    override fun playSong(song: Song) {
        playbackManager.playSongNext(song)
    }
}
