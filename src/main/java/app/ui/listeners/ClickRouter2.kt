/*
 * Turns one click into one screen action by matching an integer code fixed at construction and
 * casting the stored target to the screen type that code needs. The same class serves both
 * fragments and activities. Some branches only call a presenter or navigation method, while others
 * read the screen's bindings, open a dialog, return a result or save an image. Instances share no
 * state, so each clickable view needs its own listener built with a matching target and code.
 */
package app.ui.listeners

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.view.drawToBitmap
import app.activity2.PlayableDetailFragment
import app.association.listener.AssociateNameConfirmListener
import app.binding.EditTextPanelBinding
import app.callbacks.AccountAdvancedSettingFragment
import app.callbacks.UserEditFragment
import app.core.ShareTarget
import app.lorderio.SongDetailFragment
import app.fragmentbase.DiscoverFragment
import app.hilt.fragment2.PurchasedMerchFragment
import app.studio.fans.LordeRioQuestionnaireFragment
import app.studio.fans.InvitationLinkDetailFragment
import app.support.MediaSaver
import app.ui.EditSongFragment
import app.ui.actions.LibraryFragment
import app.util.addChildFragment
import app.util.dpToPxInt
import app.util.roundCorners
import app.util.setGone
import app.ralnovex.RalnoVexDiscoverFragment
import app.view.StudioIncomeClapFragment
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.view.activity.association.AssociationActivity
import com.lorvinix.lorvinix.view.activity.clap.clapagree.ClapAgreementActivity
import com.lorvinix.lorvinix.view.activity.editdetail.gender.EditUserGenderActivity
import com.lorvinix.lorvinix.view.activity.editdetail.tag.EditRensaToActivity
import com.lorvinix.lorvinix.view.activity.exportvideo.ExportVideoActivity
import com.lorvinix.lorvinix.view.activity.mailbinding.MailBindingActivity
import com.lorvinix.lorvinix.view.activity.share.LyricsCardActivity

/**
 * Shared View.OnClickListener that runs the click action of one of several
 * screens; [kind] selects the action and [target] is the screen it acts on.
 */
class ClickRouter2(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {
    /**
     * kind picks the action, and target must be the matching screen type. Any kind not listed does
     * nothing. A mismatched target throws ClassCastException.
     */
    override fun onClick(view: View) {
        // The codes are not contiguous; for example 2, 5 to 7, 16, 17 and 19 have no branch.
        when (kind) {
            1 -> (target as AccountAdvancedSettingFragment).presenter.updateCellphoneAction()
            3 -> (target as UserEditFragment).canGoBack()
            4 -> (target as EditSongFragment).presenter.updateSongInfo()
            8 -> {
                val activity = target as AssociationActivity
                // The panel's field starts with the current description text and takes focus, so
                // the user edits the existing value rather than retyping it.
                val editTextPanelBinding: EditTextPanelBinding =
                    EditTextPanelBinding.inflate(activity.layoutInflater).apply {
                        editText.setText(
                            activity.binding.descriptionInput.inputText.text.toString(),
                        )
                        editText.requestFocus()
                    }

                // The confirm listener receives the panel binding so it can read the edited text
                // when OK is pressed; the null cancel handler only dismisses the dialog.
                AlertDialog.Builder(activity, androidx.appcompat.R.style.Theme_AppCompat_Light_Dialog)
                    .setView(editTextPanelBinding.root)
                    .setPositiveButton(
                        R.string.association_confirm,
                        AssociateNameConfirmListener(activity, editTextPanelBinding),
                    )
                    .setNegativeButton(R.string.general_cancel, null)
                    .create()
                    .show()
            }
            9 -> (target as RalnoVexDiscoverFragment).canGoBack()
            10 -> (target as EditUserGenderActivity).finish()
            11 -> (target as PlayableDetailFragment<*>).canGoBack()
            // requireContext throws IllegalStateException if the fragment is no longer attached
            // when the click arrives.
            12 -> Toast.makeText(
                (target as SongDetailFragment).requireContext(),
                R.string.general_network_error,
                Toast.LENGTH_LONG,
            ).show()
            13 -> {
                val activity = target as EditRensaToActivity
                // The selected tags are copied into a new ArrayList because the extra must be an
                // ArrayList. The activity's own launch intent is then used as the result, so any
                // extras it already carried are returned as well.
                activity.intent.putParcelableArrayListExtra("EDIT_PLAYLIST_TAG", ArrayList(activity.presenter.getSelectedTags()))
                // The result has to be set before finish so that the caller receives RESULT_OK
                // together with the tag list.
                activity.setResult(Activity.RESULT_OK, activity.intent)
                activity.finish()
            }
            14 -> (target as DiscoverFragment).openSongsFilter()
            15 -> (target as ExportVideoActivity).presenter.exportAndShare(ShareTarget.SAVE_AND_SHARE)
            18 -> {
                val activity = target as MailBindingActivity
                // Null text counts as length 0, so an empty field does nothing: no registration,
                // and the error hint keeps its current state.
                if ((activity.binding.footerBinding.inputField.text?.length ?: 0) > 0) {
                    // For non-empty input, the hint is hidden, the address is registered, and the
                    // subtitle shows the same text through the result message format.
                    activity.binding.footerBinding.errorHint.setGone()
                    activity.presenter.registerMail(activity.binding.footerBinding.inputField.text.toString())
                    activity.binding.footerBinding.subtitleText.text =
                        activity.getString(R.string.mail_binding_result_message, activity.binding.footerBinding.inputField.text.toString())
                }
            }
            21 -> (target as InvitationLinkDetailFragment).closeScreen()
            22 -> (target as LordeRioQuestionnaireFragment).closeScreen()
            25 -> {
                val studioIncomeClapFragment = target as StudioIncomeClapFragment
                // The screen is started through the fragment's launcher, so that launcher's
                // callback receives whatever the agreement screen returns.
                studioIncomeClapFragment.activityLauncher.launch(
                    Intent(studioIncomeClapFragment.baseActivity, ClapAgreementActivity::class.java),
                )
            }
            26 -> {
                val lyricsCardActivity = target as LyricsCardActivity
                // The value from dpToPxInt(13f) becomes the corner radius passed to roundCorners.
                val radius = lyricsCardActivity.dpToPxInt(13f)
                // drawToBitmap renders the layout at its current size and throws
                // IllegalStateException if the view has not been laid out yet.
                val bitmap: Bitmap = lyricsCardActivity.binding.contentBinding.contentLayout.drawToBitmap().roundCorners(radius)
                // Success means only that saveToMediaStore returned a non-null value, and that
                // decides which toast is shown.
                val success = MediaSaver.saveToMediaStore(
                    file = bitmap,
                    mimeType = MediaSaver.MediaType2.PNG,
                    fileName = "cover_card.png",
                ) != null
                if (success) {
                    Toast.makeText(
                        lyricsCardActivity,
                        R.string.lyrics_card_video_successed_exporting,
                        Toast.LENGTH_SHORT,
                    ).show()
                } else {
                    Toast.makeText(
                        lyricsCardActivity,
                        R.string.lyrics_card_video_failed_exporting,
                        Toast.LENGTH_SHORT,
                    ).show()
                }
            }
            // The purchased merch screen is added as a child of the library fragment, not as a
            // replacement for it.
            28 -> (target as LibraryFragment).addChildFragment(PurchasedMerchFragment())
        }
    }
}
