/*
 * Routes a view click to one action chosen by type, after casting target and payload to the types
 * that branch expects; a mismatched pair throws ClassCastException when the click happens. Type 0
 * shows a cover explanation sheet in the fragment's child manager, 2 shares an invitation URL as
 * plain text through a chooser, and 3 reports an adapter position to a listener. Every other
 * value, including 1, gives the song the profile's user and hands it to the profile presenter.
 */
package app.ui

import android.content.Intent
import android.view.View
import app.binding.AvatarTextBinding2
import app.studio.fans.InvitationLinkDetailFragment
import app.userprofile2.UserProfileFragment
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.InvitationLinks
import com.lorvinix.lorvinix.model.domain.Song
import feed.adapter.PostFeedImageAdapter

class ActionClickListener(val target: Any, val payload: Any, val type: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when(type) {
            0 -> {
                target as UploadAvatarAndCoverFragment
                payload as AvatarTextBinding2
                val check = CoverExplanationSheet()
                // The sheet's tag is the payload's class name, so every sheet shown from this
                // branch carries the same tag.
                check.show(target.childFragmentManager, payload::class.java.name)
            }
            2 -> {
                target as InvitationLinkDetailFragment
                payload as InvitationLinks
                val url = payload.url
                val intent = Intent(Intent.ACTION_SEND)
                intent.putExtra(Intent.EXTRA_TEXT, url)
                intent.type = "text/plain"
                target.startActivity(Intent.createChooser(intent, target.getString(R.string.share_invitation_link)))
            }
            3 -> {
                target as PostFeedImageAdapter.Listener
                payload as PostFeedImageAdapter.ItemViewHolder
                // The position is read at click time, so it reflects where the holder sits now; it
                // can be NO_POSITION while the holder is being removed.
                target.onPositionSelected(payload.bindingAdapterPosition)
            }
            else -> {
                target as UserProfileFragment
                payload as Song
                val presenter = target.presenter
                payload.user = target.user
                presenter.updateFocusSong(payload)
            }
        }
    }
}
