/*
 * Renders a titled ChipGroup and appends one chip layout per Tag given to addTags. Each chip gets
 * its label, id and checked state, and every check change is forwarded to one optional callback.
 * Calls only append; nothing here removes existing chips.
 */
package com.lorvinix.lorvinix.view.widget

import android.widget.CompoundButton
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.anim.CheckedChangeDelegate
import app.binding.ChipBinding
import app.binding.LinearChipBinding
import com.google.android.material.chip.ChipGroup
import com.lorvinix.lorvinix.R

class EditingInputTags @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs, 0) {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    data class Tag(
        val id: Int,
        val name: String,
        val isSelected: Boolean
    )

    private val binding: LinearChipBinding =
        LinearChipBinding.inflate(LayoutInflater.from(context), this, true)

    val title: ListTextTitle = binding.title
    val group: ChipGroup = binding.group

    init {
        context.obtainStyledAttributes(attrs, R.styleable.EditingInputTags, 0, 0).apply {
            title.text = getText(0)
        }.recycle()
    }

    /**
     * Each tag is inflated into its own ChipBinding. secondChip receives the text, id, checked
     * state and listener, while firstChip is the view added to the group. The checked state is set
     * before the listener is attached, so the initial selection does not invoke the callback.
     */
    fun addTags(tags: List<Tag>, callback: ((CompoundButton, Boolean) -> Unit)?) {
        tags.forEach { (id, name, isSelected) ->
            val layoutInflater = LayoutInflater.from(context)
            val binding = ChipBinding.inflate(layoutInflater, group)

            with(binding.secondChip) {
                text = name
                this.id = id
                isChecked = isSelected
                setOnCheckedChangeListener { button, checked -> callback?.invoke(button, checked) }
            }

            group.addView(binding.firstChip)
        }
    }
}
