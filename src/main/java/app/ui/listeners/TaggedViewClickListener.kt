package app.ui.listeners

import android.view.View
import app.hilt.fragment.RadioModeSettingFragment
import app.player4.PlayerControlPanelFragment
import com.lorvinix.lorvinix.view.activity.clap.purchase.ClapSongActivity
import com.lorvinix.lorvinix.view.activity.postfeed.PostFeedActivity
import com.lorvinix.lorvinix.view.activity.share.cover_card.CoverCardActivity

/**
 * Click handler shared by several screens; tag selects the screen [target] is and the action.
 */
class TaggedViewClickListener(val target: Any, val tag: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (tag) {
            6 -> (target as RadioModeSettingFragment).canGoBack()
            7 -> (target as ClapSongActivity).onBackPressedDispatcher.onBackPressed()
            // Turns the post into a poll.
            15 -> (target as PostFeedActivity).showPollForm()
            // Shares the rendered cover card.
            19 -> (target as CoverCardActivity).run { presenter.shareBitmap(this, outputBitmap, false) }
            // Opens the comments of the song playing.
            else -> (target as PlayerControlPanelFragment).actionShowSongMenu()
        }
    }
}
