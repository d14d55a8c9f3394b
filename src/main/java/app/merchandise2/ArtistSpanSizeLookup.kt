/*
 * Tells the grid how many of its three columns each row of the fragment's concatenated list takes.
 * Artist cells from the all-artists adapter take one column. Every other item, from that adapter
 * or any other wrapped adapter, spans the full width.
 */
package app.merchandise2

import adapter.merchandise.MerchandiseAllArtistsAdapter
import androidx.recyclerview.widget.GridLayoutManager

class ArtistSpanSizeLookup(private val owner: MerchandiseFragment) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        // Splits the global position into the owning adapter and its local index, so the view type
        // comes from the adapter that made the row.
        val wrappedAdapterAndPosition = owner.concatAdapter.getWrappedAdapterAndPosition(position)
        val adapter = wrappedAdapterAndPosition.first
        val localPosition = wrappedAdapterAndPosition.second
        return when (adapter) {
            is MerchandiseAllArtistsAdapter -> {
                when (adapter.getItemViewType(localPosition)) {
                    MerchandiseAllArtistsAdapter.ViewType.ARTIST.ordinal -> 1
                    else -> ARTIST_SPAN
                }
            }
            else -> ARTIST_SPAN
        }
    }

    companion object {
        private const val ARTIST_SPAN = 3
    }
}
