package app.listener

import android.view.View

class RadioSelectionClickListenerAlt(
    val gender: GenderAdapter.GenderViewHolder,
    val owner: GenderAdapter,
    val position: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val holder = gender
        val adapter = owner
        holder.radio.isChecked = true
        // Same as RadioSelectionClickListener: position is fixed and genders must be non-null.
        adapter.selectedGender = adapter.genders!![position]
    }
}
