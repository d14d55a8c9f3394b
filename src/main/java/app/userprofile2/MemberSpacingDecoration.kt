/*
 * Adds vertical gaps below rows of the fragment's member list. The gap depends on the adapter's
 * view type at each row's position: 10dp under the header, and 5dp under every artist member
 * except the last. Rows of any other type get no offset.
 */
package app.userprofile2

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.adapter.ArtistMemberAdapter.MemberViewType

import com.rd.utils.DensityUtils

class MemberSpacingDecoration(private val fragment: PersonalProfileFragment) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Offsets are left unchanged during the pre-layout pass of item animations.
        if (state.isPreLayout) {
            return
        }

        val position = parent.getChildAdapterPosition(view)
        val offset = DensityUtils.dpToPx(5)
        when (fragment.memberAdapter.getItemViewType(position)) {
            MemberViewType.HEADER.ordinal -> {
                outRect.bottom = DensityUtils.dpToPx(10)
            }
            MemberViewType.ARTIST_MEMBER.ordinal -> {
                // No bottom margin after the last member
                if (position != fragment.memberAdapter.itemCount - 1) outRect.bottom = offset
            }
        }
    }
}
