/*
 * Forwards a click on a row's navigation button to the adapter's listener, passing the item and
 * the row's cover image view.
 */
package app.playable.list

import android.view.View
import com.lorvinix.lorvinix.model.domain.PlayableItem

internal class NavigationClickListener(
    private val adapter: PlayableItemAdapter,
    private val playableItem: PlayableItem,
    private val holder: PlayableItemAdapter.ItemViewHolder
) : View.OnClickListener {

    override fun onClick(v: View) {
        adapter.listener.onItemImageClick(playableItem, holder.binding.songListItemContent.cover)
    }
}
