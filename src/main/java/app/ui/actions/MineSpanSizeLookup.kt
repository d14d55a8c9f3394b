/*
 * Sets each grid cell's span: loading and error rows fill both columns, while playable items and
 * other view types take one.
 */
package app.ui.actions

import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.ItemListController.ViewType

class MineSpanSizeLookup(
    private val fragment: LibraryFragment
) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        val adapter = fragment.mineCollectionAdapter

        return when (adapter.getItemViewType(position)) {
            ViewType.PLAYABLE_ITEM.ordinal -> 1

            ViewType.LOADING.ordinal,
            ViewType.ERROR.ordinal -> 2

            else -> 1
        }
    }
}
