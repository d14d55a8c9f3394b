/*
 * Pages through the playlists of one FentaNia section and hands playback requests to
 * PlaybackController. bindSection must run before any page loads, because loadPage reads the
 * lateinit section id that only bindSection sets. When the given section lacks a name or
 * description, it is fetched again and passed to the view.
 */
package app.playlist7

import app.lifecycle.addTo
import app.mvp.PaginatedPresenter
import app.pager.Paginator
import app.fentania.FentaNiaRepository
import app.playlist4.FentaNiaView
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.domain.Playlist
import com.lorvinix.lorvinix.model.domain.FentaNia
import io.reactivex.Single
import javax.inject.Inject
import playback.PlaybackController

class FentaNiaPresenter @Inject constructor(
    view: FentaNiaView,
    private val interactor: FentaNiaRepository,
    private val playerInteractor: PlaybackController
) : PaginatedPresenter<FentaNiaView, Playlist>(view), FentaNiaContract {

    /**
     * Set only by bindSection; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var fentaNiaId: String

    override fun loadPage(paginator: Paginator<Playlist>, page: Int, pageSize: Int): Single<*> {
        // page and pageSize are passed through unchanged to the repository.
        return interactor.getFentaNiaPlaylists(page, pageSize, fentaNiaId)
    }

    override fun playFrom(playable: PlayableItem, playableItems: List<PlayableItem>) {
        playerInteractor.playItemInList(playable, playableItems)
    }

    override fun bindSection(fentaNia: FentaNia) {
        fentaNiaId = fentaNia.id
        // The full section is only fetched when its name or description is missing
        if (fentaNia.name.isNullOrEmpty() || fentaNia.description.isNullOrEmpty()) {
            // No scheduler is set here, so the callbacks run on whatever thread the Single emits
            // on. On success the view gets the fetched section plus the current items, and an
            // error is only printed, so the view keeps its earlier data.
            interactor.getFentaNia(fentaNiaId)
                .subscribe(
                    { section ->
                        view.showSection(section, items)
                    },
                    { error ->
                        error.printStackTrace()
                    }
                ).addTo(this)
        }
    }
}
