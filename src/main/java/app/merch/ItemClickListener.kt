/*
 * Routes clicks by an integer kind, in the same way as ActionClickListener, casting the two
 * untyped fields per branch. The roles of the fields are not fixed: in kinds 1 and 2 the owning
 * object arrives in data and the value arrives in viewHolder, while the other branches use the
 * reverse. Kinds 0 to 6 are explicit, and any other value opens the user playlists child fragment.
 */
package app.merch

import android.view.View
import app.adapter.ItemListController
import app.binding.SocialPostBinding
import app.lorderio.merch.ProfileMusicFragment
import app.listener.BirthdayFormatAdapter
import app.model.PurchasedMerchAdapter
import adapter.merchandise.MerchandiseUserAdapter
import app.playlist3.UserPlaylistsFragment
import app.util.addChildFragment
import app.util.setGone
import app.util.setVisible
import com.lorvinix.lorvinix.model.domain.BirthdayDisplayFormat
import com.lorvinix.lorvinix.model.domain.MerchandiseUser
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.domain.FentaNia
import com.lorvinix.lorvinix.model.domain.PurchasedMerch
import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.view.activity.sendcomment.SendCommentActivity
import feed.adapter.FeedImageDelegateAdapter
import com.lorvinix.lorvinix.model.domain.FeedImage

class ItemClickListener(val viewHolder: Any?, val data: Any?, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val holder = data as FentaNia
                val adapter = viewHolder as FentaNiaAdapter
                adapter.listener.onSectionClicked(holder)
            }
            1 -> {
                val format = viewHolder as BirthdayDisplayFormat
                val holder = data as BirthdayFormatAdapter
                // Tapping the format that is already selected does nothing, so setSelectedFormat
                // runs only on a real change.
                if (format != holder.selectedFormat) {
                    holder.setSelectedFormat(format)
                }
            }
            2 -> {
                val activity = data as SendCommentActivity
                val holder = viewHolder as SocialPostBinding
                // This removes the animated image and sticker preview and brings back the text
                // field. Clearing commentText makes the next send click in ActionClickListener
                // kind 4 post the typed text instead.
                holder.animateImagePreview.setGone()
                holder.closeAnimatedImageBtn.setGone()
                holder.giphySticker.setGone()
                holder.commentSendEditText.setVisible()
                activity.commentText = null
            }
            3 -> {
                val holder = data as PlayableItem
                val listController = viewHolder as ItemListController.ItemListConfig
                // The clicked view argument is not passed on; the controller's own holder itemView
                // is reported instead.
                listController.listener.onPlayableItemClick(listController.holder.itemView, holder)
            }
            4 -> {
                val images = data as List<FeedImage>
                val adapter = viewHolder as FeedImageDelegateAdapter.FeedImageViewHolder
                // Index 0 is always reported, whatever image was tapped, together with the whole
                // list.
                adapter.listener.onImageClicked(0, images)
            }
            5 -> {
                val holder = data as PurchasedMerch
                val listController = viewHolder as PurchasedMerchAdapter.OnOrderSelectedListener
                // Only the order's link is handed on, not the PurchasedMerch itself.
                listController.onOrderSelected(holder.link)
            }
            6 -> {
                val holder = data as MerchandiseUser
                val listController = viewHolder as MerchandiseUserAdapter.MerchandiseUserViewHolder
                listController.onItemClicked.invoke(holder)
            }
            else -> {
                val user = data as User
                val fragment = viewHolder as ProfileMusicFragment
                fragment.addChildFragment(UserPlaylistsFragment.Factory.newInstance(user))
            }
        }
    }
}
