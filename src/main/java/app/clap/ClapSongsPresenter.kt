/*
 * Lists songs that can take claps and switches claps per song. The paginator is built with the
 * presenter, so reload works even before attach. onAttach shows the preparing state, then runs two
 * independent requests: the profile, whose result goes to showClapConfig, and the first song page.
 * updateSongClap sends an enable or disable request and ignores its outcome.
 */
package app.clap

import app.callback.PagedLoader
import app.clap.ui.AvailableClapSongsView
import app.core.ApiClient
import app.core.applySchedulers
import app.core.compose
import app.core.composeWithDrmRetry
import app.lifecycle.addTo
import app.mvp.BasePresenter
import app.pager.Paginator
import app.support.LoadState
import com.lorvinix.lorvinix.model.domain.Page
import com.lorvinix.lorvinix.model.domain.Song
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class ClapSongsPresenter @Inject constructor(val view: AvailableClapSongsView,
                                             private val apiManager: ApiClient) :
        BasePresenter<AvailableClapSongsView>(), ClapSongsContract {

    private val paginator = Paginator<Song>(object : PagedLoader<Song> {
        override fun loadPage(paginator: Paginator<Song>,
                              page: Int,
                              pageSize: Int): Single<Page<Song>> =
                apiManager.endpoint.getClapAvailableSongs(page, pageSize)
                        .applySchedulers()
                        .map { songPage -> Page(songPage, songPage.results?.map { Song(it) }) }
                        .composeWithDrmRetry()

        override fun onPageLoaded(paginator: Paginator<Song>, data: List<Song>, isFirstPage: Boolean) {
            // The empty state shows only for an empty first page; a later empty page appends
            // nothing and shows FETCHED.
            if (isFirstPage && data.isEmpty()) {
                view.showState(LoadState.EMPTY)
            } else {
                view.appendSongs(data)
                view.showState(LoadState.FETCHED)
            }
        }

        override fun onPageError(paginator: Paginator<Song>, error: Throwable) {
            view.showState(LoadState.ERROR)
        }

    })

    override fun updateSongClap(songId: String, clap: Boolean) {
        // Both outcomes are ignored, so the view never learns whether the change was stored.
        if (clap)
            apiManager.endpoint.enableSongClap(songId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            {},
                            {}
                    )
                    .addTo(this)
        else
            apiManager.endpoint.disableSongClap(songId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            {},
                            {}
                    )
                    .addTo(this)
    }

    override fun onAttach() {
        view.showState(LoadState.PREPAREING)
        // A failed profile fetch is ignored: the clap config stays unshown, but the song list
        // still loads.
        apiManager.fetchMyProfile()
                .applySchedulers()
                .composeWithDrmRetry()
                .compose()
                .subscribe(
                        { view.showClapConfig(it) },
                        {}
                )
                .addTo(this)
        reload()
    }

    override fun onDetach() {
        super.onDetach()
        paginator.cancel()
    }

    override fun reload() {
        paginator.load()
    }
}
