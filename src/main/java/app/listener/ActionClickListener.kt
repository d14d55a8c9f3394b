package app.listener

import android.content.Intent
import android.view.View

import app.adapter.CommentListAdapter
import app.adapter.MerchAdapter
import app.adapter.UserListAdapter2
import app.core.AvatarShape
import app.core.ImageCategory
import app.display.UserItem
import app.lorderio.merch.ProfileMusicFragment
import app.ui.anim.ContextHelper
import app.userprofile2.PersonalProfileFragment
import app.userprofile2.UserProfileFragment
import app.view.MerchandiseDetailFragment

import com.lorvinix.lorvinix.model.domain.Merchandise
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.model.domain.VenueActivity
import com.lorvinix.lorvinix.view.activity.webview.hybridwebview.HybridWebViewActivity
import com.lorvinix.lorvinix.view.fragments.feed.FullScreenImageActivity

import feed.adapter.VenueActivityAdapterDelegate

// Shared click listener; ord selects which target and payload are used
class ActionClickListener(val thiz:Any?, val payload:Any, val ord:Int): View.OnClickListener {

    /**
     * Each ord fixes the types of thiz and payload; pairing an ord with other types throws
     * ClassCastException.
     */
    override fun onClick(v: View?) {
        when(ord) {
            0 -> {
                thiz as OptionAdapter.OptionViewHolder
                val pl = payload as Pair<*,*>
                thiz.listener.onOptionSelected(pl.second as String)
            }
            1 -> {
                thiz as MerchandiseDetailFragment
                val merchandise = payload as Merchandise
                // The same formatted string is both the chooser title and the first line of the
                // shared text, followed by the short link.
                val intent = Intent(Intent.ACTION_SEND)
                intent.putExtra(
                    Intent.EXTRA_TEXT,
                    thiz.getString(2131887044, merchandise.user.username) + "\n" + merchandise.shortLink
                )
                intent.type = "text/plain"
                thiz.startActivity(Intent.createChooser(intent, thiz.getString(2131887044, merchandise.user.username)))
            }
            2 -> {
                thiz as UserListAdapter2.UserViewHolder
                thiz.listener.onUserClick(payload as User)
            }
            3 -> {
                thiz as CommentListAdapter.PlayableViewHolder
                thiz.itemListener.onPlayableItemClick(payload as PlayableItem)
            }
            4 -> {
                thiz as MerchAdapter.MerchViewHolder
                val pl = payload as Merchandise
                thiz.listener.onMerchandiseClick(pl)
            }
            5 -> {
                // Roles are reversed here: payload is the view holder and thiz is the item. A null
                // item makes the click do nothing.
                payload as VenueActivityAdapterDelegate.VenueActivityViewHolder
                thiz as VenueActivity?
                thiz?.let {payload.listener.onVenueActivityClick(it) }
            }
            6 -> {
                thiz as PersonalProfileFragment
                HybridWebViewActivity.start(thiz.getBaseActivity(), payload as String)
            }
            7 -> {
                thiz as UserProfileFragment
                val userItem = payload as UserItem
                // The click is logged before the full-screen viewer opens.
                thiz.getTracker().logClick(ImageCategory.USER_AVATAR)
                FullScreenImageActivity.start(
                    thiz.getBaseActivity(),
                    "${userItem.imageUri}",
                    ContextHelper.sourceName(thiz).toString(),
                    AvatarShape.CIRCULAR
                )
            }
            else -> {
                // Any ord not listed above, negatives included, is treated as this fragment.
                thiz as ProfileMusicFragment
                thiz.getPresenter().onUserSelected(payload as User)
            }
        }
    }
}
