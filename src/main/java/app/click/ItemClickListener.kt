package app.click

import app.adapter.FeedItemAdapter
import app.adapter.MemberAdapter
import app.fragmentbase.DiscoverFragment
import app.listitems.CommentViewHolder
import app.listitems.PlayableListAdapter
import app.model.Member
import app.songdetail.SongInfoFragment

import com.lorvinix.lorvinix.model.domain.Comment
import com.lorvinix.lorvinix.model.domain.CriticReview
import com.lorvinix.lorvinix.model.domain.InvitationLinks
import com.lorvinix.lorvinix.model.domain.Merchandise
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.view.activity.webview.hybridwebview.HybridWebViewActivity

import android.content.Intent
import android.view.View

/**
 * Click listener for list items: [kind] selects the handler, [target] and
 * [payload] are the values it works on.
 */
class ItemClickListener(val target: Any, val payload: Any, val kind: Int) : View.OnClickListener {

    /**
     * Casts are unchecked, and any kind outside 0 to 6 falls through to the playable item handler.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> (target as HostFragment.Listener).onShortLink((payload as Merchandise).shortLink)

            1 -> (target as Function1<InvitationLinks, Unit>).invoke(payload as InvitationLinks)

            2 -> (target as DiscoverFragment).let { fragment ->
                val song = payload as Song
                // The label is set before selectSong so it is already in place for anything that
                // reads it during selection.
                fragment.eventTracker.eventLabel = "Song of the Day Section"
                fragment.presenter.selectSong(song)
            }

            3 -> (target as Song).let { song ->
                val fragment = payload as SongInfoFragment
                val user = song.user
                // A song page URL needs both a user and a username. If either is missing the click
                // does nothing.
                if (user != null) {
                    val username = user.username
                    if (username != null) {
                        val url = HybridWebViewActivity.buildSongUrl(username, song.id)
                        val intent = Intent(fragment.activity, HybridWebViewActivity::class.java)
                        intent.putExtra("BUNDLE_KEY_INITIAL_URL", url)
                        intent.putExtra("BUNDLE_KEY_DISABLE_URL_INTERCEPTION", true)
                        fragment.startActivity(intent)
                    }
                }
            }

            4 -> (target as MemberAdapter).listener.onMemberClick(payload as Member)

            5 -> (target as FeedItemAdapter.ViewHolder).listener.onCriticClick((payload as CriticReview).critic)

            6 -> {
                val holder = payload as CommentViewHolder
                // Comments without a user ignore the click.
                val user = (target as Comment).user
                if (user != null) {
                    holder.listener.onUserClick(user)
                }
            }

            else -> (target as PlayableListAdapter.ItemViewHolder).listener.onPlayableItemClick(payload as PlayableItem)
        }
    }
}
