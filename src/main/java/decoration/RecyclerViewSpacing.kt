package decoration

import androidx.recyclerview.widget.RecyclerView
import app.util.addItemSpacing

/**
 * Spaces a vertical list: [space] dp between items, [beginSpace] dp above the first item,
 * [bottomPadding] dp of padding below the last one and [endSpace] dp on the end side of each item.
 */
fun RecyclerView.setSpacing(space: Int, beginSpace: Int, bottomPadding: Int, endSpace: Int) {
    addItemSpacing(space, 0, endSpace, bottomPadding, beginSpace)
}
