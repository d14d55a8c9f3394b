/*
 * Callbacks for choosing a playable item together with its list, and for taps on an item's image
 * view.
 */
package app.adapter

import com.facebook.drawee.view.SimpleDraweeView
import com.lorvinix.lorvinix.model.domain.PlayableItem

interface PlayableItemCallback {
    fun onPlayableItemsSelect(playableItem: PlayableItem, playableItems: List<PlayableItem>)
    fun onItemImageClick(playableItem: PlayableItem, imageView: SimpleDraweeView)
}
