/*
 * A radio-style picker that lists every BirthdayDisplayFormat constant once, fixed at
 * construction, and tracks which one is chosen. A row click calls setSelectedFormat, which rebinds
 * only the old and new rows so exactly one radio shows checked; callers read the choice back
 * through selectedFormat.
 */
package app.listener

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.RadioOptionBinding
import com.lorvinix.lorvinix.model.domain.BirthdayDisplayFormat

class BirthdayFormatAdapter : ListAdapter<BirthdayDisplayFormat, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    init {
        submitList(BirthdayDisplayFormat.values().toList())
    }

    /**
     * Starts null, so no row is checked until a format is set; the private setter keeps changes
     * going through setSelectedFormat and its row refreshes.
     */
    var selectedFormat: BirthdayDisplayFormat? = null
        private set

    fun setSelectedFormat(format: BirthdayDisplayFormat) {
        // Re-selecting the current format returns early and rebinds nothing.
        if (format === selectedFormat) {
            return
        }

        // Positions are found before the field changes; with a null selection this gives -1, so
        // only the new row is refreshed.
        val previousFormatPosition = currentList.indexOfFirst { it === selectedFormat }
        val newFormatPosition = currentList.indexOfFirst { it === format }

        // Example: moving from position 0 to 2 sets the field first, then rebinds rows 0 and 2,
        // whose onBindViewHolder reads the new value.
        selectedFormat = format
        if (previousFormatPosition != -1) {
            notifyItemChanged(previousFormatPosition)
        }

        if (newFormatPosition != -1) {
            notifyItemChanged(newFormatPosition)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemBinding = RadioOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BirthdayViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BirthdayViewHolder).apply {
            val format = getItem(position)
            binding.radioButton.isChecked = format === selectedFormat
            binding.titleText.text = format.toString(itemView.context)

            binding.root.setOnClickListener {
                setSelectedFormat(format)
            }
        }
    }

    inner class BirthdayViewHolder(itemBinding: RadioOptionBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        val binding = itemBinding
    }

    companion object {
        val DIFF_CALLBACK = BirthdayDiffCallback()
    }

    class BirthdayDiffCallback : DiffUtil.ItemCallback<BirthdayDisplayFormat>() {
        override fun areItemsTheSame(
            oldItem: BirthdayDisplayFormat,
            newItem: BirthdayDisplayFormat
        ): Boolean {
            // Identity is enough here because each enum constant is a single instance.
            return oldItem === newItem
        }

        override fun areContentsTheSame(
            oldItem: BirthdayDisplayFormat,
            newItem: BirthdayDisplayFormat
        ): Boolean {
            return oldItem === newItem
        }
    }
}
