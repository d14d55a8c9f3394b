/*
 * Lays out chips on one line inside a horizontal scroll view. The chip group's single-selection
 * mode and chip spacing come from XML attributes. Chips are inflated from a list of id and name
 * pairs, and the first one is checked. Selection is reported as the checked chip's id.
 */
package com.lorvinix.lorvinix.utils.ui_component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.HorizontalScrollView
import com.google.android.material.chip.Chip
import com.lorvinix.lorvinix.R
import app.binding.ChipScrollBinding
import app.ui.listener.ChipSelectionListener

class SingleLineChipGroup(context: Context, attrs: AttributeSet) : HorizontalScrollView(context, attrs) {

    val binding: ChipScrollBinding = LayoutInflater.from(context)
        .inflate(R.layout.view_chip_scrollview, this, false)
        .also {
            addView(it)
        }
        .let { ChipScrollBinding.bind(it) }

    init {
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.SingleLineChipGroup, 0, 0)

        binding.chipGroup.apply {
            // Single selection is on unless the attribute turns it off, and spacing defaults to 0.
            isSingleSelection = typeArray.getBoolean(R.styleable.SingleLineChipGroup_singleSelection, true)
            setChipSpacing(typeArray.getDimensionPixelSize(R.styleable.SingleLineChipGroup_chipSpacingHorizontal, 0))
        }

        typeArray.recycle()
    }

    fun setChips(chipList: List<SVChip>) {
        // New chips are added after any chips already in the group, and the first chip of each
        // call is checked.
        chipList.forEachIndexed { index, chipItem ->
            (LayoutInflater.from(context).inflate(R.layout.view_chip, binding.chipGroup, false) as Chip).apply {
                // These ids are the values that the change listener and getCheckedChipId report
                // back.
                id = chipItem.id
                text = chipItem.name
                // the first chip is checked by default
                if (index == 0) {
                    isChecked = true
                }
                binding.chipGroup.addView(this)
            }
        }
        // The view is redrawn and laid out again so the new chips are measured.
        invalidate()
        requestLayout()
    }

    fun setSingleCheckedIdChangeListener(onCheckedIdChangeListener: (Int) -> Unit) {
        binding.chipGroup.setOnCheckedStateChangeListener(ChipSelectionListener(onCheckedIdChangeListener))
    }

    /**
     * Reads the chip group's checked id, which is View.NO_ID when no chip is checked.
     */
    fun getCheckedChipId() = binding.chipGroup.checkedChipId

    data class SVChip(val id: Int, val name: String)
}
