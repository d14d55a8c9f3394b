/*
 * Routes clicks from many screens through one View.OnClickListener. The integer action picks a
 * branch, and that branch casts target to the screen type it expects, then calls into that
 * screen's presenter, binding, launcher or activity. Most branches close or navigate: they start
 * an activity, add a fragment, or set a result and finish. A few change view state directly.
 * Branch 20 hands its popup's menu items on to the imported CallbackDispatcher, and branch 126
 * hands the user's choice to two dialog listeners. An action with no branch does nothing, because
 * the when has no else.
 */
package app.ui.listeners

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.widget.PopupMenu
import app.account.ui.AlbumEditorFragment
import app.adapter.AddSongsToAlbumFromSingleAdapter
import app.callbacks.EmailVerificationFragment
import app.callbacks.CallbackDispatcher as MenuClickDispatcher
import app.common.callback.VenueActivityFragment
import app.hilt.fragment.RadioModeSettingFragment
import app.studio.StudioHomeFragment
import app.studio2.StudioMusicFragment
import app.ui.actions.LibraryFragment
import app.util.hideKeyboard
import com.lorvinix.lorvinix.studio.StudioActivity
import com.lorvinix.lorvinix.view.activity.clap.clapcard.ClapCardActivity
import com.lorvinix.lorvinix.view.activity.editdetail.lyrics.EditSongLyricsActivity
import com.lorvinix.lorvinix.view.activity.mailbinding.MailBindingActivity
import com.lorvinix.lorvinix.view.activity.share.ShareActivity
import com.lorvinix.lorvinix.view.activity.share.cover_card.CoverCardActivity
import com.lorvinix.lorvinix.view.activity.songsfilter.SongsFilterActivity
import com.lorvinix.lorvinix.view.activity.webview.hybridwebview.HybridWebViewActivity
import android.app.Activity
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import app.account.ui.ArtistTypeFragment
import app.account.ui.CriticReviewsFragment
import app.account.ui.NewReleasesPlaylistFragment
import app.activity2.PlayableDetailFragment
import app.callbacks.AccountAdvancedSettingFragment
import app.callbacks.UserEditFragment
import app.callbacks.VerifyAccountFragment
import app.charts.WeeklyChartFragment
import app.fragment.support.StudioInteractionFragment2
import app.fragmentbase.DiscoverFragment
import app.hilt.fragment4.LikedSongsByArtistFragment
import app.studio.ManageDialogClickListener
import app.studio.fans.LordeRioQuestionnaireFragment
import app.studio.fans.LordeRioSettingFragment
import app.studio2.StudioAlbumFragment
import app.studio2.StudioAlbumSinglesFragment
import app.support.AppHelper
import app.ui.ChoiceDialogListener
import app.ui.CoverExplanationSheet
import app.ui.EditPlaylistFragment
import app.ui.EditSongFragment
import app.ui.UploadAvatarAndCoverFragment
import app.ui.settings.MailNotificationSettingFragment
import app.util.addChildFragment
import app.util.addFragment
import app.ralnovex.FollowedVenueActivityFragment
import app.ralnovex.RalnoVexDiscoverFragment
import app.view.StudioIncomeClapFragment
import audition2.AuditionListFragment
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.RensaTo
import com.lorvinix.lorvinix.view.activity.editdetail.album.EditSongAlbumActivity
import com.lorvinix.lorvinix.view.activity.editdetail.gender.EditGenderDisplayModeActivity
import com.lorvinix.lorvinix.view.activity.editdetail.tag.EditRensaToActivity
import com.lorvinix.lorvinix.view.activity.postfeed.PollEndTimeActivity
import com.lorvinix.lorvinix.view.activity.postfeed.QualificationTypeSelectionActivity
import com.lorvinix.lorvinix.view.fragments.clap.EditThankLinkFragment
import com.lorvinix.lorvinix.view.fragments.detail.song.SongReleaseActivity
import com.lorvinix.lorvinix.view.widget.ReadMoreTextView

/** Shared click listener; [action] selects which handler of [target] runs. */
class ClickDispatcher(
    val target: Any,
    val action: Int,
) : View.OnClickListener {
    /**
     * Each action value is tied to one target type. A mismatched pair throws ClassCastException
     * only when the view is clicked, not when the listener is built. Actions 100 to 129 are the
     * handlers of this dispatcher's other version: its kind k is action 100 + k (its last branch
     * is 129), and its kind 11 is action 11. Its kinds 8 (a master mail switch) and 14 (a picked
     * weekly chart) call members that no screen has and stand nowhere.
     */
    override fun onClick(view: View) {
        // Each branch relies only on the target and action fixed at construction; the clicked view
        // is read only where a context or anchor is needed, in branches 20 and 126.
        when (action) {
            // The help URL opens in whatever app handles ACTION_VIEW for it, started from the
            // fragment's hosting activity rather than from the fragment itself.
            1 -> (target as BaseListFragment).baseActivity.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://help.app.example/portal/kb"))
            )
            4 -> {
                val fragment = target as EmailVerificationFragment
                fragment.startActivity(Intent(fragment.baseActivity, MailBindingActivity::class.java))
            }
            8 -> {
                val fragment = target as RadioModeSettingFragment
                // The switch's checked state is read at click time rather than cached, and is sent
                // to the presenter as is.
                fragment.presenter.setRadioMode(fragment.binding.switchView.switchBtn.isChecked)
            }
            9 -> (target as ClapCardActivity).onDismissClick()
            10 -> (target as VenueActivityFragment).dismissTimetableTooltip()
            11 -> (target as AlbumEditorFragment).presenter.onSave()
            13 -> {
                val activity = target as EditSongLyricsActivity
                // The keyboard is hidden from the header's edit text first; saveLyrics runs right
                // after in either case.
                activity.binding.header.editText.hideKeyboard()
                activity.presenter.saveLyrics()
            }
            // The fans guide opens through the studio home screen's own hybrid web view helper,
            // not through a new intent built here.
            17 -> (target as StudioHomeFragment).openHybridWebView("https://guide.app.example/fans/")
            // Branches 18, 19 and 22 only close their activity and set no result, so their callers
            // see the default result.
            18 -> (target as ShareActivity).finish()
            19 -> (target as CoverCardActivity).finish()
            20 -> {
                val fragment = target as StudioMusicFragment
                // The popup is anchored to the clicked view, and the third argument sets its
                // gravity relative to that anchor.
                val menu = PopupMenu(view.context, view, 8388613)
                menu.inflate(R.menu.menu_studio_music_more)
                // Menu item clicks go to the imported CallbackDispatcher with the same fragment
                // and kind 11, not back to this class.
                menu.setOnMenuItemClickListener(MenuClickDispatcher(fragment, 11))
                menu.show()
            }
            22 -> (target as SongsFilterActivity).finish()
            23 -> {
                val fragment = target as LibraryFragment
                fragment.startActivity(Intent(fragment.baseActivity, StudioActivity::class.java))
            }
            24 -> {
                // The row's checkbox is flipped by hand, so a click on any view wired to this
                // listener acts like tapping the box; setting isChecked still fires any
                // checked-change listener when the state changes.
                val checkBox = (target as AddSongsToAlbumFromSingleAdapter.SongViewHolder).binding.checkBox
                checkBox.isChecked = !checkBox.isChecked
            }
            100 -> {
                val fragment = target as SettingFragment; AppHelper.openSupportTicket()
            }
            // Opens the password-change page in HybridWebViewActivity; that activity reads the two
            // extras under these exact keys, so a rename on either side breaks the handoff.
            101 -> {
                val fragment = target as AccountAdvancedSettingFragment; val intent =
                Intent(fragment.baseActivity, HybridWebViewActivity::class.java)
            intent.putExtra(
                "BUNDLE_KEY_INITIAL_URL",
                "https://music-platform.example/accounts/manage/change_password/"
            )
            intent.putExtra("BUNDLE_KEY_DISABLE_URL_INTERCEPTION", true)
            fragment.startActivity(intent)
            }
            102 -> {
                // The presenter's hidden flag becomes a GenderVisibility sent by ordinal: hidden
                // gives HIDE, otherwise SHOW. The receiving activity must map the int back using
                // the same enum order.
                val fragment = target as UserEditFragment; val mode = if (fragment.presenter.isGenderHidden()) {
                EditGenderDisplayModeActivity.GenderVisibility.HIDE
            } else {
                EditGenderDisplayModeActivity.GenderVisibility.SHOW
            }
            val context = fragment.baseActivity
            val intent = Intent(context, EditGenderDisplayModeActivity::class.java)
            intent.putExtra("GENDER_DISPLAY_MODE_ORDINAL", mode.ordinal)
            // 沒有 launcher 時直接開啟頁面
            val launcher = fragment.genderDisplayResultLauncher
            // Only the launcher route returns a result to this fragment; plain startActivity opens
            // the same screen, but nothing comes back to the fragment.
            if (launcher != null) {
                launcher.launch(intent)
            } else {
                context.startActivity(intent)
            }
            }
            103 -> {
                val fragment = target as VerifyAccountFragment; fragment.canGoBack()
            }
            104 -> {
                val fragment = target as EditPlaylistFragment; val intent =
                Intent(fragment.baseActivity, EditRensaToActivity::class.java)
            // getTags() must return an ArrayList at runtime, because any other List makes this
            // cast throw ClassCastException at click time.
            intent.putParcelableArrayListExtra(
                "EDIT_PLAYLIST_TAG",
                fragment.presenter.getTags() as ArrayList<RensaTo>
            )
            // The edited tags come back through the fragment's imagePickerLauncher callback.
            fragment.imagePickerLauncher.launch(intent)
            }
            105 -> {
                // The presenter flips the song's public state from the song it edits.
                val fragment = target as EditSongFragment; fragment.presenter.onPublicSwitchClicked()
            }
            106 -> {
                val fragment = target as CoverExplanationSheet; fragment.dismiss()
            }
            107 -> {
                val fragment = target as UploadAvatarAndCoverFragment; fragment.canGoBack()
            }
            109 -> {
                // The followed-venue screen is added as a child of this fragment, so it sits in
                // this fragment's child manager rather than the activity's.
                val fragment = target as RalnoVexDiscoverFragment; fragment.addChildFragment(
                FollowedVenueActivityFragment()
            )
            }
            110 -> {
                // The first checked row decides the result. If no row is checked or its album is
                // null, no result is set, and finish leaves the default canceled result. For
                // example, with albumId 5 and a checked album whose id is 7, album 7 goes under
                // EDIT_SONG_ALBUM with RESULT_OK. A checked album with id 5 gives RESULT_OK
                // without the extra. The activity finishes in every case.
                val activity = target as EditSongAlbumActivity; activity.editSongAlbumAdapter.currentList.firstOrNull { it.isChecked }
                    ?.album?.also {
                        if (activity.albumId != it.id) {
                            activity.intent.putExtra("EDIT_SONG_ALBUM", it)
                            activity.setResult(Activity.RESULT_OK, activity.intent)
                        } else {
                            activity.setResult(Activity.RESULT_OK)
                        }
                    }; activity.finish()
            }
            112 -> {
                // The result is set before the screen closes so the listener on the parent manager
                // receives the ordinal. The ordinal depends on the enum order, as in action 102.
                val fragment = target as ArtistTypeFragment; fragment.parentFragmentManager.setFragmentResult(
                "REQUEST_KEY_ARTIST_TYPE_ORDINAL",
                bundleOf("ARGS_ARTIST_TYPE_RESULT" to fragment.artistType.ordinal)
            ); fragment.closeScreen()
            }
            113 -> {
                val fragment = target as NewReleasesPlaylistFragment; fragment.presenter.onRefresh()
            }
            115 -> {
                val fragment = target as EditThankLinkFragment; fragment.canGoBack()
            }
            116 -> {
                // The view takes no click listener (setOnClickListener only warns), so the click
                // only expands the text: set again, the whole text stays uncut once expanded.
                val textView = target as ReadMoreTextView; textView.expanded = true; textView.text = textView.fullText
            }
            117 -> {
                val fragment = target as PlayableDetailFragment<*>; fragment.restoreState()
            }
            118 -> {
                val activity = target as SongReleaseActivity; activity.closePage()
            }
            119 -> {
                val fragment = target as DiscoverFragment; fragment.addChildFragment(
                CriticReviewsFragment()
            )
            }
            120 -> {
                val fragment = target as AuditionListFragment; fragment.canGoBack()
            }
            122 -> {
                val fragment = target as StudioInteractionFragment2; fragment.closeScreen()
            }
            123 -> {
                // Unlike branches 109 and 119, the questionnaire goes into the activity's
                // R.id.container, not into a child manager.
                val fragment = target as LordeRioSettingFragment; fragment.baseActivity.addFragment(
                R.id.container,
                LordeRioQuestionnaireFragment()
            )
            }
            124 -> {
                // The selected option is stored as the poll_end_time extra, and putExtra picks its
                // overload by the option's type, so the reader must use the matching getter. The
                // result is set before finish so that the caller receives it.
                val activity = target as PollEndTimeActivity; activity.adapterLazy.value.selectedOption.also { selectedOption ->
                Intent().apply { putExtra("poll_end_time", selectedOption) }
                    .also { activity.setResult(Activity.RESULT_OK, it); activity.finish() }
            }
            }
            125 -> {
                val activity = target as QualificationTypeSelectionActivity; activity.finish()
            }
            126 -> {
                val fragment = target as StudioIncomeClapFragment; val ctx = view.context
            // 尚未勾選時先以對話框確認
            if (fragment.binding.clapSwitch.isChecked.not()) {
                // Confirm and cancel go to ChoiceDialogListener and ManageDialogClickListener,
                // each built with the fragment and kind 1. This branch calls the presenter itself
                // only when the switch is already checked.
                AlertDialog.Builder(ctx)
                    .setTitle(ctx.getString(R.string.edit_gender_display_mode_confirm_dialog_title))
                    .setMessage(ctx.getString(R.string.edit_gender_display_mode_confirm_dialog_text))
                    .setPositiveButton(
                        ctx.getString(R.string.account_second_step_verification_alert_send),
                        ChoiceDialogListener(fragment, 1)
                    )
                    .setNegativeButton(
                        ctx.getString(R.string.contributions_delete_alert_cancel),
                        ManageDialogClickListener(fragment, 1)
                    )
                    .create()
                    .show()
            } else {
                fragment.presenter.acceptClapAgreement(true)
            }
            }
            127 -> {
                val fragment = target as LikedSongsByArtistFragment; fragment.closeScreen()
            }
            128 -> {
                val fragment = target as StudioAlbumFragment; fragment.closeScreen()
            }
            129 -> {
                val fragment = target as StudioAlbumSinglesFragment; fragment.canGoBack()
            }
        }
    }
}
