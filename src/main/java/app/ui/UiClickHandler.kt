package app.ui

import android.view.View
import app.account.ui.BaseNavigationFragment
import app.lorderio.SongDetailFragment
import app.player4.PlayerControlPanelFragment
import app.userprofile2.UserProfileFragment
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.view.activity.home.HomeActivity

/**
 * Click listener of the player control panel; kind picks the action. Kind 10 (the song name)
 * collapses the player and opens the playing song's detail page on the home screen's current tab,
 * as the player's lyrics panel does when the song changes. Kind 17 (the artist name) opens the
 * playing song's artist profile the same way.
 */
class UiClickHandler(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind == 10) {
            showOnHome { song -> SongDetailFragment.newInstance(song) }
        } else if (kind == 17) {
            showOnHome { song -> song.user?.let { UserProfileFragment.newInstance(it) } }
        }
    }

    /**
     * Collapses the player and shows the page that [page] makes from the playing song on the home
     * screen's current tab; with no song playing, or no page for it, nothing happens.
     */
    private fun showOnHome(page: (Song) -> BaseNavigationFragment?) {
        val fragment = target as PlayerControlPanelFragment
        val shown = page(fragment.presenter.getCurrentSong() ?: return) ?: return
        (fragment.baseActivity as HomeActivity).collapseSlidingPanel()
        fragment.actionShowFragmentOnHome(shown)
    }
}
