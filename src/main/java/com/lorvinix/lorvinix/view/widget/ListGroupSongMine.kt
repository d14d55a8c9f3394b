/*
 * Row view that inflates a button layout into itself and fills its icon and text from the
 * android:src and android:text attributes. It exposes two separate click targets: the inflated
 * root for the whole row and the action button inside it.
 */
package com.lorvinix.lorvinix.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding.ButtonBinding
import com.lorvinix.lorvinix.R

class ListGroupSongMine @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {

    private val binding: ButtonBinding =
        ButtonBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        context.obtainStyledAttributes(
            attrs,
            R.styleable.ListGroupSongMine,
            0, 0
        ).apply {
            binding.actionIcon.setImageDrawable(getDrawable(R.styleable.ListGroupSongMine_android_src))
            binding.actionText.text = getString(R.styleable.ListGroupSongMine_android_text)
        }.recycle()
    }

    /**
     * The listener goes on the inflated layout's root, so taps on the action button go to its own
     * listener instead.
     */
    fun setItemClickListener(clickListener: OnClickListener) {
        binding.root.setOnClickListener(clickListener)
    }

    /**
     * Sets the listener for the action button.
     */
    fun setActionButtonClickListener(clickListener: OnClickListener) {
        binding.actionButton.setOnClickListener(clickListener)
    }
}
