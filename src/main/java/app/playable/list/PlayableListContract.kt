/*
 * Contract a playable list adapter fulfils: create a row holder for a parent view, then bind one
 * item into it together with the full item list. PlayableListAdapter expects bindViewHolder to get
 * back a holder its own createViewHolder made.
 */
package app.playable.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorvinix.lorvinix.model.domain.PlayableItem

interface PlayableListContract {

    fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder

    fun bindViewHolder(
        holder: RecyclerView.ViewHolder,
        playableItem: PlayableItem,
        items: ArrayList<PlayableItem>,
    )
}
