/*
 * Shows named radio options in rows and reports a tap on a row, or on its radio button, to the
 * listener as the row's adapter position. The adapter never changes an option's checked state
 * itself: the state changes only when a new list is submitted. DiffUtil matches options by name.
 * When only the checked flag flips, a payload makes the row update just its radio button instead
 * of rebinding the text and the click listeners.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.RadioRowBinding
import com.lorvinix.lorvinix.R

class DisplayModeAdapter(listener: DisplayModeAdapter.DisplayModeListener) :
    ListAdapter<DisplayModeAdapter.Option, DisplayModeAdapter.OptionViewHolder>(
        DisplayModeAdapter.OptionDiffCallback()
    ) {

    /**
     * Handed to every view holder created in onCreateViewHolder, so all rows report to the same
     * listener.
     */
    val listener = listener

    /**
     * The name is the identity key for diffing, so two options with the same name count as the
     * same row.
     */
    data class Option(
        val checked: Boolean,
        val name: String
    )

    fun interface DisplayModeListener {
        fun onOptionSelected(position: Int)
    }

    class OptionViewHolder(itemBinding: RadioRowBinding, listener: DisplayModeListener) :
        RecyclerView.ViewHolder(itemBinding.root) {
        val binding: RadioRowBinding = itemBinding
        val listener: DisplayModeListener = listener
    }

    class OptionDiffCallback : DiffUtil.ItemCallback<Option>() {

        override fun areItemsTheSame(oldItem: Option, newItem: Option): Boolean {
            return oldItem.name == newItem.name
        }

        override fun areContentsTheSame(oldItem: Option, newItem: Option): Boolean {
            // Data class equality compares both fields, so for a pair already matched by name the
            // contents differ only when checked differs.
            return oldItem == newItem
        }

        override fun getChangePayload(oldItem: Option, newItem: Option): Any? {
            // Example: old ("Grid", false) and new ("Grid", true) yield a payload carrying the new
            // option. Any other difference yields null, which leads to a full rebind.
            return if (oldItem.name == newItem.name && oldItem.checked != newItem.checked) {
                OptionCheckChanged(option = newItem)
            } else {
                null
            }
        }
    }

    override fun onBindViewHolder(holder: DisplayModeAdapter.OptionViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.apply {
            labelText.text = item.name
            radioButton.isChecked = item.checked
            // The position is captured at bind time, and both listeners pass that same value to
            // onOptionSelected.
            holder.binding.root.setOnClickListener(OptionClickListener(holder, position))
            radioButton.setOnClickListener(OptionRadioClickListener(holder, position))
        }
    }

    override fun onBindViewHolder(holder: DisplayModeAdapter.OptionViewHolder, position: Int, payloads: MutableList<Any>) {
        // An empty payload list means a full bind. Otherwise the row keeps its text and the
        // listeners set at the last full bind.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            // Only the first payload is looked at. Payloads of any other type leave the row
            // unchanged, since the when has no else branch.
            when (val payload = payloads[0]) {
                is OptionCheckChanged -> holder.binding.radioButton.isChecked = payload.option.checked
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DisplayModeAdapter.OptionViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.radio_row, parent, false)
        // missingId always holds the ID being looked up, so the exception names the first view
        // that was not found. For example, if the label is found but the radio button is not, the
        // message names the radioButton ID.
        var missingId = R.id.displayModeLabelText
        val labelText = ViewBindings.findChildViewById<TextView>(view, missingId)
        if (labelText != null) {
            missingId = R.id.radioButton
            val radioButton = ViewBindings.findChildViewById<RadioButton>(view, missingId)
            if (radioButton != null) {
                return OptionViewHolder(
                    itemBinding = RadioRowBinding(view as LinearLayout, labelText, radioButton),
                    listener = listener
                )
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    private class OptionClickListener internal constructor(
        holder: OptionViewHolder,
        private val position: Int
    ) : View.OnClickListener {

        private val holder: OptionViewHolder = holder

        override fun onClick(v: View) {
            holder.listener.onOptionSelected(position)
        }
    }

    private class OptionRadioClickListener internal constructor(
        holder: OptionViewHolder,
        private val position: Int
    ) : View.OnClickListener {

        private val holder: OptionViewHolder = holder

        override fun onClick(v: View) {
            holder.listener.onOptionSelected(position)
        }
    }

    /**
     * Carries the new option from getChangePayload to the payload bind, which reads only its
     * checked flag.
     */
    class OptionCheckChanged(option: Option) {
        val option: Option = option
    }
}
