/*
 * Routes a view click to one of seven branches chosen by ord, casting thiz and payload to the
 * types that branch expects. Callers build it with a matching triple, as OptionAdapter does with
 * ord 0 and its Pair item. Any ord outside 0 to 6 makes the click do nothing.
 */
package app.listener

import android.content.Intent
import android.view.View

import app.adapter.CommentListAdapter
import app.adapter.MerchAdapter
import app.adapter.UserFollowingsAdapter
import app.userprofile2.PersonalProfileFragment
import app.view.MerchandiseDetailFragment

import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.Merchandise
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.model.domain.VenueActivity
import com.lorvinix.lorvinix.view.activity.webview.hybridwebview.HybridWebViewActivity

import feed.adapter.VenueActivityAdapterDelegate

// Shared click listener; ord selects which target and payload are used
class ActionClickListener(val thiz:Any?, val payload:Any, val ord:Int): View.OnClickListener {

    /**
     * Each branch casts the constructor values only when clicked, so a thiz or payload of the
     * wrong type for its ord throws ClassCastException at click time, not when the listener is
     * built.
     */
    override fun onClick(v: View?) {
        when(ord) {
            0 -> {
                thiz as OptionAdapter.OptionViewHolder
                // Only the Pair's second element is reported. In OptionAdapter the first is a
                // string resource id and is ignored here.
                val pl = payload as Pair<*,*>
                thiz.listener.onOptionSelected(pl.second as String)
            }
            1 -> {
                thiz as MerchandiseDetailFragment
                val merchandise = payload as Merchandise
                // The shared text is the formatted share string, a newline, then the short link.
                // The same formatted string is reused as the chooser title.
                val intent = Intent(Intent.ACTION_SEND)
                intent.putExtra(
                    Intent.EXTRA_TEXT,
                    thiz.getString(R.string.share_merchandise_text, merchandise.user.username) + "\n" + merchandise.shortLink
                )
                intent.type = "text/plain"
                thiz.startActivity(Intent.createChooser(intent, thiz.getString(R.string.share_merchandise_text, merchandise.user.username)))
            }
            2 -> {
                thiz as UserFollowingsAdapter.UserViewHolder
                thiz.listener.onUserProfileClicked(payload as User)
            }
            3 -> {
                thiz as CommentListAdapter.PlayableViewHolder
                thiz.itemListener.onPlayableClick(payload as PlayableItem)
            }
            4 -> {
                thiz as MerchAdapter.MerchViewHolder
                val pl = payload as Merchandise
                thiz.listener.onMerchClicked(pl)
            }
            5 -> {
                // Here the roles are swapped: payload holds the view holder and thiz the item. A
                // null thiz makes the click a no-op.
                payload as VenueActivityAdapterDelegate.VenueActivityViewHolder
                thiz as VenueActivity?
                thiz?.let {payload.listener.onVenueActivityClicked(it) }
            }
            6 -> {
                thiz as PersonalProfileFragment
                HybridWebViewActivity.start(thiz.requireBaseActivity(), payload as String)
            }
        }
    }
}
