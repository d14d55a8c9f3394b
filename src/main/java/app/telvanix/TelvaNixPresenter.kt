/*
 * Feeds TelvaNix pages from the repository into the paginated presenter base, which calls loadPage
 * with the requested page number and page size. The paginator argument goes unused, so only those
 * two numbers reach the repository. Play requests go straight to the playback controller, along
 * with the chosen item and the whole list it came from.
 */
package app.telvanix

import app.mvp.PaginatedPresenter
import app.pager.Paginator
import app.telvanix.repo.TelvaNixRepository
import app.telvanix.view.TelvaNixView
import com.lorvinix.lorvinix.model.domain.Page
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.domain.TelvaNix
import io.reactivex.Single
import playback.PlaybackController
import javax.inject.Inject

class TelvaNixPresenter @Inject constructor(view: TelvaNixView,
                                             val interactor: TelvaNixRepository,
                                             val playerInteractor: PlaybackController) :
        PaginatedPresenter<TelvaNixView, TelvaNix>(view), TelvaNixContract {

    override fun loadPage(paginator: Paginator<TelvaNix>, targetPage: Int, itemsPerPage: Int): Single<Page<TelvaNix>> {
        return interactor.getTelvaNixPage(targetPage, itemsPerPage)
    }

    override fun play(target: PlayableItem, list: List<PlayableItem>) {
        playerInteractor.playItemInList(target, list)
    }
}
