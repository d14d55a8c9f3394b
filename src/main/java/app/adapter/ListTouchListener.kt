/*
 * Touch listener for a playlist song row: on a finger-down, when the list holds more than one
 * entry, it calls the owner's dragListener.onItemReleased with the owner.
 */
package app.adapter

import android.view.MotionEvent
import android.view.View
import androidx.core.view.MotionEventCompat
import app.adapter.PlaylistAdapter.PlaylistSongViewHolder

class ListTouchListener(currentList: ArrayList<*>, val owner: PlaylistSongViewHolder) :
    View.OnTouchListener {
    val currentList: List<*> = currentList

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN && currentList.size > 1) {
            owner.dragListener.onItemReleased(owner)
        }
        // Returning false leaves the event unconsumed, so other touch handling still runs.
        return false
    }
}
