/*
 * Same action as RadioSelectionClickListener for a whole row: checks the radio and selects
 * genders[position], requiring non-null genders.
 */
package app.listener

import android.view.View

class RowSelectionClickListener(
    val holder: GenderAdapter.GenderViewHolder,
    val owner: GenderAdapter,
    val position: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val viewHolder = holder
        val adapter = owner
        viewHolder.radio.isChecked = true
        adapter.selectedGender = adapter.genders!![position]
    }
}
