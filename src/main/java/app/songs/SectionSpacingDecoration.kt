/*
 * Sets the top offset of each row in UserSongsFragment's list by asking the fragment's
 * ConcatAdapter which child adapter owns the row. It reads the fragment's adapter fields directly,
 * so it can only run after those lateinit fields and concatAdapter are assigned. Song sections
 * give header rows the larger gap and song rows the smaller one. The user info and loading rows
 * always get the header gap.
 */
package app.songs

import android.graphics.Rect
import android.view.View
import androidx.core.util.component1
import androidx.core.util.component2
import androidx.recyclerview.widget.RecyclerView
import app.adapter.SongListAdapter

/**
 * Adds top spacing per section: header-sized space before headers and loading states,
 * item-sized space before song rows.
 */
class SectionSpacingDecoration(
    private val fragment: UserSongsFragment,
    private val headerSpacing: Int,
    private val itemSpacing: Int
) : RecyclerView.ItemDecoration() {
    /**
     * RecyclerView calls this for each child during layout, and outRect.top becomes extra space
     * above that child.
     */
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // NO_POSITION comes back for a view without a current adapter position; such a row keeps a
        // zero offset.
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        // This maps the global position to the owning child adapter and its local index,
        // destructured from an android.util.Pair. For example, with 1 user row and 4 hot-song
        // rows, global position 3 becomes hotSongsAdapter at local index 2.
        val (adapter, adapterPosition) = (fragment.concatAdapter).getWrappedAdapterAndPosition(
            position
        )
        // Branches compare adapter instances, and an adapter matching no branch leaves outRect
        // untouched.
        when (adapter) {
            fragment.userInfoAdapter -> outRect.top = headerSpacing
            fragment.hotSongsAdapter -> {
                // Only the HEAD view type counts as a header, so a section title at local index 0
                // gets headerSpacing and each song row under it gets itemSpacing.
                if (fragment.hotSongsAdapter.getItemViewType(adapterPosition) == SongListAdapter.ViewType.HEAD.ordinal) {
                    outRect.top = headerSpacing
                } else {
                    outRect.top = itemSpacing
                }
            }
            fragment.latestSongsAdapter -> {
                if (fragment.latestSongsAdapter.getItemViewType(adapterPosition) == SongListAdapter.ViewType.HEAD.ordinal) {
                    outRect.top = headerSpacing
                } else {
                    outRect.top = itemSpacing
                }
            }
            fragment.latestSongLoadingStateAdapter -> outRect.top = headerSpacing
            fragment.hotSongsLoadingStateAdapter -> outRect.top = headerSpacing
        }
    }
}
