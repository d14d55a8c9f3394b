/*
 * Shows gender labels as radio rows, checking the row whose position equals selectedGender's
 * index. Labels come from items, so items must be ordered to match each Gender's index for the
 * check to land on the right label. Changing selectedGender refreshes the previously checked row.
 * Each bind sets the check state and attaches new click listeners to both the radio and the whole
 * row.
 */
package app.listener

import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import app.binding.RadioRowBinding
import app.ui3.ViewHelper

import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.Gender

class GenderAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = ArrayList<Any>()
    val genders = Gender.values()
    var selectedGender: Gender? = null
        set(value) {
            // Only the previously selected row is refreshed here
            val lastPosition = selectedGender?.index
            field = value
            lastPosition?.let { notifyItemChanged(it) }
        }

    override fun getItemCount() = items.count()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val genderHolder = holder as GenderViewHolder
        // For example, with selectedGender at index 1 only the row at position 1 is checked, and
        // with no selection no row is.
        genderHolder.radio.isChecked = position == selectedGender?.index
        // Throws ClassCastException if the item at this position is not a CharSequence.
        genderHolder.labelText.text = items[position] as CharSequence
        // Listeners are replaced on every bind so a recycled holder carries the position it
        // currently shows.
        genderHolder.radio.setOnClickListener(RadioSelectionClickListener(genderHolder, this, position))
        genderHolder.itemView.setOnClickListener(RowSelectionClickListener(genderHolder, this, position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = ViewHelper.inflate(parent, R.layout.gender_row, parent, false)
        // Tracks which child view is missing for the error message
        var missingId = R.id.labelText
        val labelText = ViewBindings.findChildViewById<TextView>(view, R.id.labelText)
        if (labelText != null) {
            missingId = R.id.radio
            val radio = ViewBindings.findChildViewById<RadioButton>(view, R.id.radio)
            if (radio != null) {
                // The root is cast to RelativeLayout, so the layout's root view must be one.
                val binding = RadioRowBinding(view as RelativeLayout, labelText, radio)
                return GenderViewHolder(binding)
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    class GenderViewHolder(itemBinding: RadioRowBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        val radio: RadioButton = itemBinding.radio
        val labelText: TextView = itemBinding.labelText
    }
}
