/*
 * Lists integer poll options as radio rows, with a single selection held in the adapter. A tap on
 * a row or on its radio button stores that row's value in selectedOption and rebinds every row.
 * onBindViewHolder then checks only the rows whose value equals the stored one.
 */
package feed.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.RadioOptionBinding2
import com.lorvinix.lorvinix.R

class PollOptionAdapter : ListAdapter<Int, PollOptionAdapter.PollOptionViewHolder>(diffCallback) {

    /**
     * Holds the chosen value, not a position, so equal values in the list would all show as
     * checked. Null means no row is checked.
     */
    var selectedOption: Int? = null

    inner class PollOptionViewHolder(val binding: RadioOptionBinding2) : RecyclerView.ViewHolder(binding.rootLayout) {

        init {
            // Both the radio button and the whole row select this option
            binding.optionRadio.setOnClickListener {
                // Skips taps that arrive while the holder has no adapter position, such as during
                // removal, when getItem could not look up a row.
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    selectedOption = getItem(bindingAdapterPosition)
                    // A full refresh is used so that the previously checked row is unchecked as
                    // well.
                    notifyDataSetChanged()
                }
            }
            binding.rootLayout.setOnClickListener {
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    selectedOption = getItem(bindingAdapterPosition)
                    notifyDataSetChanged()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PollOptionViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.radio_option2, parent, false)
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val optionRadio = ViewBindings.findChildViewById<RadioButton>(view, R.id.optionRadio)
            ?: throw missingView(R.id.optionRadio)
        val optionText = ViewBindings.findChildViewById<TextView>(view, R.id.optionText)
            ?: throw missingView(R.id.optionText)
        // This lookup checks for presence only; the view is not passed to the binding.
        ViewBindings.findChildViewById<TextView>(view, R.id.pollOptionText) ?: throw missingView(R.id.pollOptionText)
        // The cast requires the layout root to be a ConstraintLayout.
        return PollOptionViewHolder(RadioOptionBinding2(view as ConstraintLayout, optionRadio, optionText))
    }

    override fun onBindViewHolder(holder: PollOptionViewHolder, position: Int) {
        val option = getItem(position)
        holder.binding.optionText.text = option.toString()
        holder.binding.optionRadio.isChecked = selectedOption != null && selectedOption == option
    }

    companion object {
        val diffCallback = PollOptionDiffCallback()
    }

    /**
     * An Int is its own identity, so both checks compare values. A changed value is therefore seen
     * as a removal plus an insertion.
     */
    class PollOptionDiffCallback : DiffUtil.ItemCallback<Int>() {

        override fun areItemsTheSame(oldItem: Int, newItem: Int) = oldItem == newItem

        override fun areContentsTheSame(oldItem: Int, newItem: Int) = oldItem == newItem
    }
}
