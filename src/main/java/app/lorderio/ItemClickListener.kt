/*
 * Handles taps from several unrelated screens with one listener, choosing the action by the
 * integer type given at construction. element and parent are plain Any and are cast for the chosen
 * branch, so each type needs its own matching pair of objects or the tap throws
 * ClassCastException. The branches open a full-screen song cover, show a rename dialog for an
 * invitation link, push a questionnaire edit fragment, open an album page in a hybrid web view, or
 * pass a tapped item to a comment adapter's listener.
 */
package app.lorderio

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.comment4.CommentPlayableAdapter
import app.core.AvatarShape
import app.core.ImageCategory
import app.display.SongItem
import app.studio.fans.LordeRioQuestionnaireEditFragment
import app.studio.fans.LordeRioQuestionnaireFragment
import app.studio.fans.InvitationLinkDetailFragment
import app.studio.fans.InvitationLinkNameListener
import app.studio2.StudioAlbumFragment
import app.ui.anim.ContextHelper
import app.util.addFragment
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.Album
import com.lorvinix.lorvinix.model.domain.LordeRioQuestionnaire
import com.lorvinix.lorvinix.model.domain.InvitationLinks
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.view.activity.webview.hybridwebview.HybridWebViewActivity
import com.lorvinix.lorvinix.view.fragments.feed.FullScreenImageActivity

class ItemClickListener(private val element: Any, private val parent: Any, private val type: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        // Type 1 and every unlisted value fall to the else branch, so they must come with a
        // comment view holder and a PlayableItem.
        when (type) {
            0 -> {
                val fragment = element as SongDetailFragment
                val songItem = parent as SongItem
                // The photo view is logged before the image activity starts, so it is recorded
                // even if the launch then fails.
                fragment.eventTracker.logViewPhotos(ImageCategory.SONG_COVER)
                FullScreenImageActivity.ImageLauncher
                        .launchSingle(fragment.baseActivity, songItem.imageUri.toString(),
                                ContextHelper.sourceOf(fragment).toString(), AvatarShape.ROUNDED_13DP)
            }
            2 -> {
                val fragment = element as InvitationLinkDetailFragment
                val links = parent as InvitationLinks
                val id = links.id
                val currentName = fragment.binding.labelText.text.toString()
                // Dialog with a single text field, prefilled with the current link name
                val dialogView = LayoutInflater.from(fragment.baseActivity).inflate(R.layout.dialog_invitation_link_name, null)
                val nameInput = dialogView.findViewById<View>(R.id.itemClickNameInput) as EditText
                // Prefilling with the label's current text lets Save with no edit keep the old
                // name.
                nameInput.setText(currentName)
                nameInput.requestFocus()
                // The save listener gets the fragment, the link id and the input field itself, not
                // the text, so it can read the text after the user edits it.
                AlertDialog.Builder(fragment.baseActivity, R.style.AlertDialogTheme_Input).setView(dialogView)
                        .setPositiveButton(R.string.dialog_save, InvitationLinkNameListener(fragment, id, nameInput))
                        .setNegativeButton(R.string.dialog_negative_cancel, null)
                        .create().show()
            }
            3 -> {
                val fragment = element as LordeRioQuestionnaireFragment
                val lordeRioQuestionnaire = parent as LordeRioQuestionnaire
                val activity = fragment.baseActivity
                val editFragment = LordeRioQuestionnaireEditFragment()
                // bundleOf throws IllegalArgumentException for a value type a Bundle cannot hold;
                // the reader must use the same "QUESTIONNAIRE" key.
                editFragment.arguments = bundleOf("QUESTIONNAIRE" to lordeRioQuestionnaire)
                activity.addFragment(R.id.fragment_container, editFragment)
            }
            4 -> {
                // Here the roles are swapped: element is the Album and parent is the fragment.
                val album = element as Album
                val fragment: Fragment = parent as StudioAlbumFragment
                // With no user or no username on the album, the tap does nothing.
                album.user?.username?.let {
                    val url = HybridWebViewActivity.UrlBuilder
                            .buildAlbumUrl(it, album.id)

                    val intent = Intent(fragment.activity, HybridWebViewActivity::class.java)
                    intent.putExtra("BUNDLE_KEY_INITIAL_URL", url)
                    intent.putExtra("BUNDLE_KEY_DISABLE_URL_INTERCEPTION", true)
                    fragment.startActivity(intent)
                }
            }
            else -> {
                val comments = element as CommentPlayableAdapter.CommentPlayableViewHolder
                val playableItem = parent as PlayableItem
                // The tapped item is passed along with the second song's cover view from the
                // holder's binding.
                comments.listener.onPlayableItemClick(playableItem, comments.itemBinding.secondSong.cover)
            }
        }
    }
}
