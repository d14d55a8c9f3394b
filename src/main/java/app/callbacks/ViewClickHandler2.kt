package app.callbacks

import android.view.View
import androidx.core.os.bundleOf
import app.ui.EditSongFragment
import app.ui.settings.NotificationSettingFragment
import app.ui.PlayableItemEditFragment
import app.ui.settings.PushNotificationSettingFragment
import app.ralnovex.VenueActivitySearchFragment
import app.ralnovex.RalnoVexDiscoverFragment
import app.account.ui.ArtistTypeFragment
import app.account.ui.EditArtistProfileFragment
import app.fragmentbase.DiscoverFragment
import app.studio.StudioHomeFragment
import audition2.AuditionListFragment
import app.ui.actions.LibraryFragment
import app.adapter.ActionViewHolder
import app.comment4.CommentItems
import app.player4.PlayerControlPanelFragment
import app.userprofile2.UserProfileFragment
import app.lorderio.merch.ProfileMusicFragment
import app.util.add
import app.util.addFragment
import app.util.disable
import app.util.startHomeActivity
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.view.activity.association.AssociatesSortActivity
import com.lorvinix.lorvinix.view.activity.home.HomeActivity
import com.lorvinix.lorvinix.view.fragments.feed.FeedListFragment
import com.lorvinix.lorvinix.view.fragments.feed.VideoFeedFragment

/** Click listener shared by several screens; [handlerId] selects what a click does on [target]. */
internal class ViewClickHandler2(
    private val target: Any,
    private val handlerId: Int
) : View.OnClickListener {

    /**
     * The target must be the type its handlerId expects, or the cast throws ClassCastException on
     * click. Any id not listed, for example -1 or 18, falls to the else branch and is cast to
     * ProfileMusicFragment.
     */
    override fun onClick(v: View?) {
        when (handlerId) {
            // The item is read when the click happens, so a holder rebound to another row uses the
            // new item.
            HANDLER_COMMENT_MENU -> (target as CommentItems.CommentHolder).run {
                onMenuClicked(currentAdapterItem)
            }

            HANDLER_CREATE_PLAYLIST -> (target as LibraryFragment).openCreatePlaylist()
            HANDLER_AUDITION -> (target as StudioHomeFragment).run {
                addFragment(baseActivity, R.id.actionAuditionFragment, AuditionListFragment())
            }
            HANDLER_EDITING_ARTIST_TAG -> (target as EditArtistProfileFragment).run {
                // When the type is null, the fragment is added with no arguments at all.
                val artistType = presenter.currentArtistType
                addFragment(baseActivity, R.id.rootLayout, ArtistTypeFragment().apply {
                    if (artistType != null) {
                        // The ordinal is stored instead of the enum value, so reordering the enum
                        // changes which type it maps to.
                        arguments = bundleOf("artist type ordinal" to artistType.ordinal)
                    }
                })
            }
            HANDLER_EDIT_SONG_SWITCH_EXPLICIT -> (target as EditSongFragment).run {
                // The switch is disabled before the request so further taps cannot send another
                // one.
                binding.explicitSetting.switchBtn.disable()
                presenter.setExplicit(!binding.explicitSetting.switchBtn.isChecked)
            }
            HANDLER_EDITABLE_ALBUM_IMAGE -> (target as PlayableItemEditFragment).launchImagePicker()

            HANDLER_DELETE_ACCOUNT_SUCCESS_NO_GO -> startHomeActivity((target as DeleteAccountSuccessFragment).baseActivity)
            HANDLER_NOTIFICATION_SETTING_BACK -> (target as NotificationSettingFragment).canGoBack()
            HANDLER_PUSH_NOTIFICATION_SETTING_REPLY_COMMENT -> (target as PushNotificationSettingFragment).run {
                presenter.setReplyComment(binding.replyCommentSetting.switchBtn.isChecked)
            }
            HANDLER_ASSOCIATIVE_SORT_BACK -> (target as AssociatesSortActivity).onBackPressedDispatcher.onBackPressed()

            HANDLER_DISCOVER_FRAGMENT_CREATOR ->
                (target as DiscoverFragment).add(RalnoVexDiscoverFragment())

            HANDLER_PLAYER_CONTROL_PANEL_ARTIST -> (target as PlayerControlPanelFragment).run {
                // With no current song, or a song without a user, the click does nothing.
                // Otherwise the panel collapses before the profile is shown.
                presenter.currentSong()?.user?.let {
                    (baseActivity as HomeActivity).collapseSlidingPanel()

                    showFragmentOnHome(UserProfileFragment.newInstance(it, null))
                }
            }

            HANDLER_VIDEO_FEED_LIST -> (target as VideoFeedFragment).run {
                add(FeedListFragment.newInstance(user))
            }
            HANDLER_EDIT_PROFILE_VENUE -> (target as VenueActivitySearchFragment).run {
                presenter.onSearchClicked()
            }
            HANDLER_ACTION_VIEW_HOLDER -> (target as ActionViewHolder).action.invoke()
            else -> (target as ProfileMusicFragment).run {
                presenter.onNotifyClicked()
            }

        }
    }

    /**
     * Ids run from 0 to 17 with no gaps. A new id needs its own branch in onClick, or it lands in
     * the else branch.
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
