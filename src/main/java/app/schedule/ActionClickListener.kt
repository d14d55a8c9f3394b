/*
 * Routes clicks from several unrelated screens through one View.OnClickListener and picks the
 * action by the integer kind. Each kind reads target and payload as a fixed pair of types, so
 * whoever creates the listener must pass the pair that matches the kind. The actions are copying
 * text, opening a web view, forwarding a comment or unfollow event to an adapter's listener, and
 * replacing a dialog with a personal profile fragment.
 */
package app.schedule

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.adapter.CommentListAdapter
import app.adapter.UserCardAdapter
import app.support.ClipboardUtils
import app.userprofile2.PersonalProfileFragment
import app.userprofile2.UserProfileFragment
import app.util.addChildFragment
import app.view.MerchandiseDetailFragment
import com.lorvinix.lorvinix.model.domain.Comment
import com.lorvinix.lorvinix.model.domain.Merchandise
import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.view.activity.webview.hybridwebview.HybridWebViewActivity
import com.lorvinix.lorvinix.view.fragments.clap.ThankLetterPreviewFragment

class ActionClickListener(
    val target: Any,
    val payload: Any,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            1 -> {
                val fragment = target as ThankLetterPreviewFragment
                ClipboardUtils.copyText(fragment.requireContext(), payload as String)
            }
            2 -> {
                val fragment = target as MerchandiseDetailFragment
                val merchandise = payload as Merchandise
                val intent = Intent(fragment.context, HybridWebViewActivity::class.java)
                // The merchandise short link is passed to the web view under this extra key as its
                // starting URL.
                intent.putExtra("BUNDLE_KEY_INITIAL_URL", merchandise.shortLink)
                fragment.startActivity(intent)
            }
            3 -> {
                val comment = target as Comment
                val holder = payload as CommentListAdapter.CommentViewHolder
                val commentableItem = comment.commentableItem
                // A comment without a commentable item is ignored and not forwarded.
                if (commentableItem != null) {
                    holder.listener.onCommentableClick(commentableItem)
                }
            }
            4 -> (target as UserCardAdapter.UserCardViewHolder).listener.onUserUnfollowed(payload as User)
            5 -> {
                val fragment = target as PersonalProfileFragment
                HybridWebViewActivity.start(fragment.requireBaseActivity(), payload as String)
            }
            else -> {
                val dialog = target as AlertDialog
                val fragment = payload as UserProfileFragment
                dialog.dismiss()
                fragment.addChildFragment(PersonalProfileFragment.newInstance(fragment.user))
            }
        }
    }
}
