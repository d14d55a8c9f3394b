/*
 * Runs one of three actions on an untyped target, chosen by kind, and returns that branch's
 * result.
 */
package app.playlist.edit

import app.account.CallbackFunction
import app.account.ErrorConsumerAdapter
import app.core.ResponsePlaylistMapper
import app.core.applySchedulers
import app.core.composeSingle
import app.core.composeWithDrmRetry
import app.lifecycle.addTo
import app.merchandise2.MerchandiseFragment
import app.player.ConsumerDelegate
import app.presenter2.CallbackDispatcher
import app.presenter2.ResponseMapper3
import app.studio.StudioHomeFragment
import app.util.SongFilter
import retrofit2.Response

/**
 * kind selects the branch and the type target is cast to. A mismatched pair throws
 * ClassCastException, and any kind other than 0 and 2 reloads a MerchandiseFragment.
 */
class MultiActionTask(val target: Any, val kind: Int): () -> Any? {
    override operator fun invoke() = when (kind) {
        0 -> (target as EditSongPresenter).let { self ->
            self.view.setBuffering(true)

            // Shows buffering, then requests deletion of the song by its id. The response is
            // mapped, scheduled, passed through the DRM retry step and reduced to a single.
            // Results go to CallbackDispatcher and errors go to CallbackFunction, both built with
            // the presenter.
            self.apiManager
                .endpoint
                .deleteSong(self.song.id)
                .map(ResponsePlaylistMapper<Any, Response<Any>>(8, ResponseMapper3(12)))
                .applySchedulers()
                .composeWithDrmRetry()
                .composeSingle()
                .subscribe(ConsumerDelegate(19, CallbackDispatcher(self, 12)), ErrorConsumerAdapter(12, CallbackFunction(self, 8)))
                .addTo(self)
        }
        // Opens the studio filter page with SongFilter.All.
        2 -> (target as StudioHomeFragment).openFilterPage(SongFilter.All)
        else -> (target as MerchandiseFragment).presenter.refresh()
    }
}
