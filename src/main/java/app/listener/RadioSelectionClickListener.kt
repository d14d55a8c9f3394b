/*
 * Marks the row's radio checked and stores genders[position] as the adapter's selectedGender;
 * genders must be non-null when clicked.
 */
package app.listener

import android.view.View

class RadioSelectionClickListener(
    val holder: GenderAdapter.GenderViewHolder,
    val owner: GenderAdapter,
    val position: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        val viewHolder = holder
        val adapter = owner
        viewHolder.radio.isChecked = true
        adapter.selectedGender = adapter.genders!![position]
    }
}
