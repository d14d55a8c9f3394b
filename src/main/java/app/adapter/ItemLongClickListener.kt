/*
 * Acts as a long-press handler that passes the held member to the adapter's listener as an item
 * click and always consumes the event.
 */
package app.adapter

import android.view.View
import artist.profile.EditingArtistMember

class ItemLongClickListener(
    private val adapter: MessageAdapter,
    private val item: EditingArtistMember?,
) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        return adapter.run {
            listener.onItemClick(item!!)
            true
        }
    }
}
