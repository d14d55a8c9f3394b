/*
 * Shows play records from ApiManager as a growing song list. The Paginator fetches pages, and its
 * callbacks append each page to songs and push the whole list to the view. Attaching triggers a
 * refresh, which clears everything and loads from the first page. The playback actions then work
 * on whatever songs has gathered so far.
 */
package app.playlist2

import app.mvp.BasePresenter

import app.callback.PagedLoader

import app.pager.Paginator

import app.hilt.fragment3.PlayHistoryView

import app.core.ApiManager

import playback.PlaybackController

import app.lifecycle.unwrapResponse

import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.domain.Song

import javax.inject.Inject

class SongListPresenterImpl @Inject constructor(
    private val view: PlayHistoryView,
    private val playerInteractor: PlaybackController,
    private val apiManager: ApiManager
) : BasePresenter<PlayHistoryView>(), SongListPresenter {

    private val songs = ArrayList<Song>()

    private val paginator = Paginator<Song>(
        paginatorHandler = object :
            PagedLoader<Song> {
            override fun loadPage(paginator: Paginator<Song>, page: Int, pageSize: Int) =
                apiManager.fetchPlayRecords(page, pageSize).unwrapResponse()

            override fun onPageLoaded(paginator: Paginator<Song>, items: List<Song>, isFirst: Boolean) {
                when {
                    // Only an empty first page shows the empty state; an empty later page just
                    // redraws the current list.
                    isFirst && items.isEmpty() -> view.showEmpty()
                    else -> {
                        view.hideAllStates()
                        songs.addAll(items)
                        view.showSongs(songs)
                    }
                }
            }

            override fun onPageError(paginator: Paginator<Song>, error: Throwable) {
                view.showError()
            }
        }
    )

    override fun loadMore() = paginator.load()

    override fun onAttach() = onRefresh()

    /**
     * The view and songs are cleared before reset and load, so the new first page is not added
     * after old rows.
     */
    override fun onRefresh() {
        view.stopRefreshing()
        view.showRetryProgress()
        view.showSongs(emptyList())
        songs.clear()
        paginator.reset()
        paginator.load()
    }

    override fun addToQueue(item: PlayableItem) {
        playerInteractor.playItemInList(item, songs)
    }

    override fun shufflePlaylist() {
        // shuffled() returns a copy, so songs keeps its loaded order for addToQueue and further
        // paging.
        val shuffledList = songs.shuffled()
        playerInteractor.player.play(0, shuffledList)
    }
}
