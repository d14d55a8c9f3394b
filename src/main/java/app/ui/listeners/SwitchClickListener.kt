package app.ui.listeners

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.account.ui.AlbumEditorFragment
import app.callbacks.AccountAdvancedSettingFragment
import app.ralnovex.RalnoVexDiscoverFragment
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.view.activity.postfeed.PollEndTimeActivity
import com.lorvinix.lorvinix.view.activity.postfeed.QualificationTypeSelectionActivity
import com.lorvinix.lorvinix.view.fragments.detail.song.SongReleaseActivity
import feed.adapter.PollOptionAdapter

/**
 * Click handler shared by several screens; kind selects the screen [target] is and the action.
 */
class SwitchClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            // The e-mail row of the account settings opens mail binding.
            1 -> (target as AccountAdvancedSettingFragment).openMailBinding()
            // "More" of the followed artists' gigs.
            9 -> (target as RalnoVexDiscoverFragment).onMoreGigClick()
            // The calendar icon of the album's release date.
            11 -> (target as AlbumEditorFragment).presenter.showPublishDate()
            18 -> (target as SongReleaseActivity).finish()
            // Confirms the chosen end time back to the poll editor.
            24 -> (target as PollEndTimeActivity).run {
                // The list is the one the activity lays out under this id.
                val adapter = findViewById<RecyclerView>(R.id.pollEndTimeList).adapter as PollOptionAdapter
                val endTime = adapter.selectedOption ?: intent.getIntExtra("poll_end_time", 6)
                setResult(Activity.RESULT_OK, Intent().putExtra("poll_end_time", endTime))
                finish()
            }
            else -> (target as QualificationTypeSelectionActivity).onBackPressedDispatcher.onBackPressed()
        }
    }
}
