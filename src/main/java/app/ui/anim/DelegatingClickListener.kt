/*
 * Routes a click to one of six actions chosen by kind, casting arg and target to the types that
 * action needs. A mismatched pair throws ClassCastException when the view is clicked.
 */
package app.ui.anim

import android.view.View
import app.adapter.ListSongRankAdapter
import app.adapter.UserCardAdapter
import app.userprofile2.PersonalProfileFragment
import app.userprofile2.UserProfileFragment
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.view.activity.webview.hybridwebview.HybridWebViewActivity
import feed.adapter.TextFeedAdapterDelegate
import app.util.addChildFragment

class DelegatingClickListener(
    val arg: Any,
    val target: Any,
    val kind: Int
): View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            // The cancel callback runs before the dialog is dismissed.
            0 -> {
                val callback = arg as DialogCallback
                val dialog = target as SimpleBottomSheetDialog
                callback.onCancel()
                dialog.dismiss()
            }
            // Passes the ranking cover view along with the song, so the listener receives the
            // tapped image view.
            1 -> {
                val holder = arg as ListSongRankAdapter.RankViewHolder
                val song = target as Song
                holder.listener.onItemImageClick(song, holder.binding.ranking.cover)
            }
            2 -> {
                // Follows the user through the card holder's listener rather than acting here.
                val holder = arg as UserCardAdapter.UserCardViewHolder
                val user = target as User
                holder.listener.onUserFollowed(user)
            }
            3 -> {
                val holder = arg as TextFeedAdapterDelegate.TextFeedViewHolder
                val user = target as User
                holder.listener.openProfile(user)
            }
            4 -> {
                val fragment = arg as PersonalProfileFragment
                val url = target as String
                HybridWebViewActivity.start(fragment.baseActivity, url)
            }
            else -> {
                val fragment = arg as UserProfileFragment
                val user = target as User
                fragment.addChildFragment(PersonalProfileFragment.newInstance(user))
            }
        }
    }
}
