/*
 * Presenter that shows a selected song only for a logged-in user. For anyone else it only hides
 * the progress indicator, and the song is not shown.
 */
package app.presenter3

import app.activity.hilt.SongView
import app.core.AnalyticsTracker
import app.core.ApiManager
import app.core.SessionManager
import app.mvp.BasePresenter
import com.lorvinix.lorvinix.model.domain.Song
import javax.inject.Inject

class SongActionPresenter @Inject constructor(
    private val view: SongView,
    eventTracker: AnalyticsTracker,
    apiManager: ApiManager,
    private val currentUserManager: SessionManager
) : BasePresenter<SongView>(), SongActionContract {

    override fun onSongSelected(song: Song) {
        if (!currentUserManager.isLoggedIn) {
            view.hideProgress()
            return
        }

        view.showSong(song)
    }
}
