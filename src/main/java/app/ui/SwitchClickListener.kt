/*
 * Routes a view click to one of ten actions chosen by kind, casting target and payload to the
 * types that kind expects; a mismatch throws ClassCastException. The clicked view itself is never
 * read. The actions open links or screens, forward the payload to an adapter or fragment listener,
 * or invoke a callback.
 */
package app.ui

import android.content.Intent
import android.view.View
import app.comment.interaction.InteractionCommentAdapter
import app.feed3.NotificationAdapter
import app.rennomex.MutedUserAdapter
import app.userprofile2.PersonalProfileFragment
import app.view.MerchandiseDetailFragment
import com.lorvinix.lorvinix.model.domain.Broadcast
import com.lorvinix.lorvinix.model.domain.ClapCard
import com.lorvinix.lorvinix.model.domain.Comment
import com.lorvinix.lorvinix.model.domain.Merchandise
import com.lorvinix.lorvinix.model.domain.ScreenAd
import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.view.SplashActivity
import com.lorvinix.lorvinix.view.activity.clap.clapcard.ClapCardActivity
import com.lorvinix.lorvinix.view.activity.postfeed.PostFeedActivity
import com.lorvinix.lorvinix.view.activity.webview.hybridwebview.HybridWebViewActivity
import com.lorvinix.lorvinix.view.widget.LiveAudioView
import feed.adapter.UserAdapter

// Shared click listener; kind selects which captured action runs.
class SwitchClickListener(val target: Any, val payload: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val ad = target as ScreenAd
                val activity = payload as SplashActivity
                // An ad without a uri does nothing on click.
                ad.uri?.let { activity.transitionTo(SplashActivity.SplashState.LINK(it)) }
            }
            1 -> {
                val l = target as InteractionCommentAdapter.ItemListener
                val comment = payload as Comment
                // commentableItem must be set; the !! throws NullPointerException otherwise.
                l.onItemClick(comment.commentableItem!!, comment)
            }
            2 -> {
                val card = target as ClapCard
                val activity = payload as ClapCardActivity
                // A missing master or songId does nothing; a songId of 42 opens the song URI
                // ending in /42.
                card.clapCardMaster?.takeUnless { it.songId == null }?.let { activity.openUri("musicapp://song/" + it.songId) }
            }
            3 -> {
                val view = target as LiveAudioView
                // Function types are erased, so this cast only checks for a one-argument function;
                // a wrong argument type fails only when the callback runs.
                val onUri = payload as (String) -> Unit
                view.uri?.let(onUri)
            }
            4 -> {
                val frag = target as MerchandiseDetailFragment
                val item = payload as Merchandise
                // The merchandise travels to PostFeedActivity as the MERCHANDISE extra, with the
                // fragment's baseActivity as context.
                val i = Intent(frag.baseActivity, PostFeedActivity::class.java)
                i.putExtra("MERCHANDISE", item)
                frag.startActivity(i)
            }
            5 -> {
                val l = target as (User) -> Unit
                l.invoke(payload as User)
            }
            6 -> {
                val vh = target as UserAdapter.UserViewHolder
                vh.onClick(payload as User)
            }
            7 -> {
                val listener = target as MutedUserAdapter.Listener
                listener.onMuteUser(payload as User)
            }
            8 -> {
                val frag = target as PersonalProfileFragment
                val link = payload as String
                // The link string is opened through HybridWebViewActivity's UrlBuilder, using the
                // fragment's baseActivity.
                HybridWebViewActivity.UrlBuilder.start(frag.baseActivity, link)
            }
            else -> {
                // Every kind not listed ends here and is treated as a broadcast click.
                val listener = target as NotificationAdapter.NotificationListener
                listener.onBroadcastClicked(payload as Broadcast)
            }
        }
    }
}
