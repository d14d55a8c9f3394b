/*
 * Puts the keyword at index into the fragment's search bar when a chip is tapped, then unchecks
 * that chip.
 */
package app.search5

import android.view.View
import com.google.android.material.chip.Chip

class ChipClickListener(
    val fragment: SearchFragment,
    val keywords: List<String>,
    val index: Int,
    val chip: Chip
) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.binding.searchBar.setInput(keywords[index])
        chip.isChecked = false
    }
}
