package app.util

import com.lorvinix.lorvinix.model.domain.GenericItem
import com.lorvinix.lorvinix.model.domain.ShareableItem

/**
 * Returns the index of the first element matching the given [item].<br></br>
 * Returns -1 if a matched item is not found or this collection does not contain the element.
 */
fun <T : GenericItem> List<T>.indexOfItem(item: T): Int {
    // Every element must be a ShareableItem, or the cast throws; matching compares ids only.
    for (index in indices) {
        if ((this[index] as ShareableItem).id == item.id) {
            return index
        }
    }

    return -1
}
