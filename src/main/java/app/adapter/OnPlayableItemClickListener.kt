/*
 * Receives a click on a playable item and the possibly null clicked view.
 */
package app.adapter

import android.view.View
import com.lorvinix.lorvinix.model.domain.PlayableItem

interface OnPlayableItemClickListener {
    fun onPlayableItemClick(view: View?, playableItem: PlayableItem)
}
