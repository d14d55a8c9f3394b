/*
 * Dispatches a view click on kind, casting owner and argument to the pair each branch expects, so
 * a mismatched pair fails only when the click happens. Kind 1 closes the introduction editor, kind
 * 2 copies text, kinds 4 and 5 pass a draw feed or album to a listener, and every other kind
 * passes a venue activity.
 */
package app.comment.interaction

import android.app.Activity
import android.view.View
import app.adapter.AlbumListAdapter
import app.adapter.DrawFeedDelegateAdapter
import app.binding.InputBinding
import app.comment4.VenueActivityAdapter
import app.support.ClipboardUtils
import app.util.hideKeyboard
import com.lorvinix.lorvinix.model.domain.Album
import com.lorvinix.lorvinix.model.domain.DrawFeed
import com.lorvinix.lorvinix.model.domain.VenueActivity
import com.lorvinix.lorvinix.view.activity.editdetail.introduction.EditIntroductionActivity
import com.lorvinix.lorvinix.view.fragments.clap.EditThankLetterActivity

class ActionClickListener(
    val owner: Any?,
    val argument: Any?,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Kind 3 and any other unlisted kind fall to the else branch and are treated as a venue
        // activity click.
        when (kind) {
            1 -> {
                val binding = owner as InputBinding
                val activity = argument as EditIntroductionActivity
                binding.editText.hideKeyboard()
                val introduction = binding.editText.text.toString()
                // Only report a result when the text was changed.
                if (activity.introduction != introduction) {
                    activity.intent.putExtra("EDIT_INTRODUCTION", introduction)
                    // The edited text is sent back in the activity's own intent under
                    // EDIT_INTRODUCTION.
                    activity.setResult(Activity.RESULT_OK, activity.intent)
                }
                // Finish runs on both paths, so unchanged text closes the editor without a result
                // being set here.
                activity.finish()
            }
            // The nullable cast lets a null argument reach copyText.
            2 -> ClipboardUtils.copyText(owner as EditThankLetterActivity, argument as String?)
            4 -> (owner as DrawFeedDelegateAdapter.DrawFeedListener).onDrawFeedSelected(argument as DrawFeed)
            5 -> {
                val holder = owner as AlbumListAdapter.AlbumViewHolder
                // Kind 5 forwards through the holder's listener field, not through the holder
                // itself.
                holder.listener.onAlbumClick(argument as Album)
            }
            else -> (owner as VenueActivityAdapter.VenueActivityListener)
                .onVenueActivityClick(argument as VenueActivity)
        }
    }
}
