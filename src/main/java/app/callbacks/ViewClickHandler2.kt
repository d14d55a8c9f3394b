/*
 * Routes clicks from several unrelated screens through one View.OnClickListener. The integer given
 * at construction selects a branch, and that branch casts the stored target to the one screen type
 * it expects. It then opens a fragment, starts the home activity or performs a back action on that
 * screen. Handler ids are plain Int constants in the companion, so the caller must pair each id
 * with a target of the matching type. The when expression covers only some of the declared ids.
 */
package app.callbacks

import android.view.View
import androidx.core.os.bundleOf
import app.ui.settings.NotificationSettingFragment
import app.ralnovex.RalnoVexDiscoverFragment
import app.fragmentbase.DiscoverFragment
import app.studio.StudioHomeFragment
import audition2.AuditionListFragment
import app.ui.actions.LibraryFragment
import app.util.add
import app.util.addFragment
import app.util.startHomeActivity
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.view.activity.association.AssociatesSortActivity
import com.lorvinix.lorvinix.view.fragments.feed.FeedListFragment
import com.lorvinix.lorvinix.view.fragments.feed.VideoFeedFragment

/** Click listener shared by several screens; [handlerId] selects what a click does on [target]. */
internal class ViewClickHandler2(
    private val target: Any,
    private val handlerId: Int
) : View.OnClickListener {

    /**
     * The target must be the type its handlerId expects, or the cast throws ClassCastException on
     * click. Any id not listed throws.
     */
    override fun onClick(v: View?) {
        when (handlerId) {
            HANDLER_CREATE_PLAYLIST -> (target as LibraryFragment).openCreatePlaylist()
            HANDLER_AUDITION -> (target as StudioHomeFragment).run {
                // Adds an AuditionListFragment into the base activity's container with id
                // actionAuditionFragment.
                addFragment(baseActivity, R.id.actionAuditionFragment, AuditionListFragment())
            }
            HANDLER_DELETE_ACCOUNT_SUCCESS_NO_GO -> (target as DeleteAccountSuccessFragment).baseActivity.startHomeActivity()
            HANDLER_NOTIFICATION_SETTING_BACK -> (target as NotificationSettingFragment).canGoBack()
            HANDLER_ASSOCIATIVE_SORT_BACK -> (target as AssociatesSortActivity).onBackPressedDispatcher.onBackPressed()

            HANDLER_DISCOVER_FRAGMENT_CREATOR ->
                (target as DiscoverFragment).add(RalnoVexDiscoverFragment())

            HANDLER_VIDEO_FEED_LIST -> (target as VideoFeedFragment).run {
                // Builds the feed list from the user property of the VideoFeedFragment.
                add(FeedListFragment.newInstance(user))
            }
            else -> throw IllegalArgumentException("Unknown handler id $handlerId")

        }
    }

    /**
     * Ids run from 0 to 17 with no gaps. For example, id 0 must be paired with a
     * DeleteAccountSuccessFragment target.
     */
    companion object {
        const val HANDLER_DELETE_ACCOUNT_SUCCESS_NO_GO = 0
        const val HANDLER_NOTIFICATION_SETTING_BACK = 1
        const val HANDLER_EDIT_SONG_SWITCH_EXPLICIT = 2
        const val HANDLER_EDITABLE_ALBUM_IMAGE = 3
        const val HANDLER_PUSH_NOTIFICATION_SETTING_REPLY_COMMENT = 4
        const val HANDLER_ASSOCIATIVE_SORT_BACK = 5
        const val HANDLER_EDIT_PROFILE_VENUE = 6
        const val HANDLER_EDITING_ARTIST_TAG = 7
        const val HANDLER_DISCOVER_FRAGMENT_CREATOR = 8
        const val HANDLER_VIDEO_FEED_LIST = 9
        const val HANDLER_GIPHY_MEDIA_ACTIONS = 10
        const val HANDLER_GIPHY_DIALOG_FRAGMENT = 11
        const val HANDLER_GIPHY_DIALOG_VIEW = 12
        const val HANDLER_AUDITION = 13
        const val HANDLER_CREATE_PLAYLIST = 14
        const val HANDLER_ACTION_VIEW_HOLDER = 15
        const val HANDLER_COMMENT_MENU = 16
        const val HANDLER_PLAYER_CONTROL_PANEL_ARTIST = 17
    }
}
