package app.click

import app.adapter.MessageAdapter
import artist.profile.EditingArtistMember
import feed.adapter.RepostFeedAdapter

import com.lorvinix.lorvinix.model.domain.InvitationLinks
import com.lorvinix.lorvinix.model.domain.PlayableItem

import android.view.View

/**
 * Click listener for list items: [kind] selects the handler, [target] and
 * [payload] are the values it works on.
 */
class ItemClickListener(val target: Any, val payload: Any, val kind: Int) : View.OnClickListener {

    /**
     * Casts are unchecked, and any kind other than 1 and 4 falls through to the playable item handler.
     */
    override fun onClick(view: View) {
        when (kind) {
            1 -> (target as Function1<InvitationLinks, Unit>).invoke(payload as InvitationLinks)

            4 -> (target as MessageAdapter).listener.onItemClick(payload as EditingArtistMember)

            else -> (target as RepostFeedAdapter.ViewHolder).listener.onPlayableAction(payload as PlayableItem)
        }
    }
}
