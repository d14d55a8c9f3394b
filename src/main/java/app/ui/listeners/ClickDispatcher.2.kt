package app.ui.listeners

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import app.account.ui.AlbumEditorFragment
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
import com.lorvinix.lorvinix.view.activity.webview.hybridwebview.HybridWebViewActivity
import com.lorvinix.lorvinix.view.fragments.clap.EditThankLinkFragment
import com.lorvinix.lorvinix.view.fragments.detail.song.SongReleaseActivity
import com.lorvinix.lorvinix.view.widget.ReadMoreTextView

/**
 * 多個畫面共用的點擊處理，依 `kind` 決定對 `target` 執行哪一個動作。
 */
class ClickDispatcher(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : View.OnClickListener {

    /**
     * Each kind expects one exact target type. A target of another type throws ClassCastException
     * when clicked, and every kind outside 0 to 28 falls through to the last branch.
     */
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val fragment = target as SettingFragment; AppHelper.openSupportTicket()
            }
            1 -> {
                val fragment = target as AccountAdvancedSettingFragment; val intent =
                Intent(fragment.baseActivity, HybridWebViewActivity::class.java)
            intent.putExtra(
                "BUNDLE_KEY_INITIAL_URL",
                "https://music-platform.example/accounts/manage/change_password/"
            )
            intent.putExtra("BUNDLE_KEY_DISABLE_URL_INTERCEPTION", true)
            fragment.startActivity(intent)
            }
            2 -> {
                val fragment = target as UserEditFragment; val mode = if (fragment.presenter.isGenderHidden()) {
                EditGenderDisplayModeActivity.GenderVisibility.HIDE
            } else {
                EditGenderDisplayModeActivity.GenderVisibility.SHOW
            }
            val context = fragment.baseActivity
            val intent = Intent(context, EditGenderDisplayModeActivity::class.java)
            // Only the enum ordinal is sent, so the receiving screen must read it against the same
            // constant order. Reordering GenderVisibility changes what each number means.
            intent.putExtra("GENDER_DISPLAY_MODE_ORDINAL", mode.ordinal)
            // 沒有 launcher 時直接開啟頁面
            val launcher = fragment.profileResultLauncher
            // When the page is started with startActivity, no result comes back to this fragment.
            if (launcher != null) {
                launcher.launch(intent)
            } else {
                context.startActivity(intent)
            }
            }
            3 -> {
                val fragment = target as VerifyAccountFragment; fragment.canGoBack()
            }
            4 -> {
                val fragment = target as EditPlaylistFragment; val intent =
                Intent(fragment.baseActivity, EditRensaToActivity::class.java)
            // putParcelableArrayListExtra takes only an ArrayList, so the presenter's list is cast
            // rather than copied.
            intent.putParcelableArrayListExtra(
                "EDIT_PLAYLIST_TAG",
                fragment.presenter.getPlaylistTags() as ArrayList<RensaTo>
            )
            fragment.imagePickerLauncher.launch(intent)
            }
            5 -> {
                // Sends the opposite of the switch's current checked state, while kind 8 sends its
                // state unchanged.
                val fragment = target as EditSongFragment; fragment.presenter.onSwitchToggled(!fragment.binding.songSwitchItem.switchBtn.isChecked)
            }
            6 -> {
                val fragment = target as CoverExplanationSheet; fragment.dismiss()
            }
            7 -> {
                val fragment = target as UploadAvatarAndCoverFragment; fragment.canGoBack()
            }
            8 -> {
                val fragment = target as MailNotificationSettingFragment; fragment.presenter.setMailNotificationEnabled(fragment.binding.mailSwitchItem.switchBtn.isChecked)
            }
            9 -> {
                val fragment = target as RalnoVexDiscoverFragment; fragment.addChildFragment(
                FollowedVenueActivityFragment()
            )
            }
            10 -> {
                // Only the first selected row counts. With no selected row, or a row with no
                // album, no result is set, so the finish below leaves the default RESULT_CANCELED.
                val activity = target as EditSongAlbumActivity; activity.editSongAlbumAdapter.currentList.firstOrNull { it.isSelected }
                    ?.album?.also {
                        // A new album is returned in the intent, while picking the current album
                        // reports OK with no data. The caller can then tell "unchanged" from
                        // "cancelled".
                        if (activity.albumId != it.id) {
                            activity.intent.putExtra("EDIT_SONG_ALBUM", it)
                            activity.setResult(Activity.RESULT_OK, activity.intent)
                        } else {
                            activity.setResult(Activity.RESULT_OK)
                        }
                    }; activity.finish()
            }
            11 -> {
                val fragment = target as AlbumEditorFragment; fragment.presenter.onSaveClicked()
            }
            12 -> {
                // The result is set before the screen closes so the listener on the parent manager
                // receives the ordinal. The ordinal depends on the enum order, as in kind 2.
                val fragment = target as ArtistTypeFragment; fragment.parentFragmentManager.setFragmentResult(
                "REQUEST_KEY_ARTIST_TYPE_ORDINAL",
                bundleOf("ARGS_ARTIST_TYPE_RESULT" to fragment.artistType.ordinal)
            ); fragment.closeScreen()
            }
            13 -> {
                val fragment = target as NewReleasesPlaylistFragment; fragment.presenter.onRefresh()
            }
            14 -> {
                val fragment = target as WeeklyChartFragment; fragment.presenter.onItemSelected(fragment.adapter.selectedItem())
            }
            15 -> {
                val fragment = target as EditThankLinkFragment; fragment.canGoBack()
            }
            16 -> {
                // expanded is set before the listener runs, so the listener already sees the
                // expanded text. If no listener is set, the click only expands the text.
                val textView = target as ReadMoreTextView; textView.expanded = true; textView.clickListener?.onClick(v)
            }
            17 -> {
                val fragment = target as PlayableDetailFragment; fragment.restoreState()
            }
            18 -> {
                val activity = target as SongReleaseActivity; activity.closePage()
            }
            19 -> {
                val fragment = target as DiscoverFragment; fragment.addChildFragment(
                CriticReviewsFragment()
            )
            }
            20 -> {
                val fragment = target as AuditionListFragment; fragment.canGoBack()
            }
            22 -> {
                val fragment = target as StudioInteractionFragment2; fragment.closeScreen()
            }
            23 -> {
                val fragment = target as LordeRioSettingFragment; fragment.baseActivity.addFragment(
                R.id.container,
                LordeRioQuestionnaireFragment()
            )
            }
            24 -> {
                // The chosen option is returned under "poll_end_time" with RESULT_OK, and the
                // activity always finishes after that.
                val activity = target as PollEndTimeActivity; activity.adapter.selectedOption.also { selectedOption ->
                Intent().apply { putExtra("poll_end_time", selectedOption) }
                    .also { activity.setResult(Activity.RESULT_OK, it); activity.finish() }
            }
            }
            25 -> {
                val activity = target as QualificationTypeSelectionActivity; activity.finish()
            }
            26 -> {
                val fragment = target as StudioIncomeClapFragment; val ctx = v.context
            // 尚未勾選時先以對話框確認
            if (fragment.binding.agreementLayout.agreementItem.checkBox.isChecked.not()) {
                // Both buttons hand the decision to listeners built with this fragment and kind 1.
                // The agreement is only accepted later, from the dialog.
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
                // The box is already checked, so acceptance is recorded without asking again.
                fragment.presenter.setAgreementAccepted(true)
            }
            }
            27 -> {
                val fragment = target as LikedSongsByArtistFragment; fragment.closeScreen()
            }
            28 -> {
                val fragment = target as StudioAlbumFragment; fragment.closeScreen()
            }
            else -> {
                val fragment = target as StudioAlbumSinglesFragment; fragment.canGoBack()
            }
        }
    }
}
