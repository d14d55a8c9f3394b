/*
 * Wraps an inflated action button in a container and routes text, enabled state and clicks to that
 * inner button.
 */
package com.lorvinix.lorvinix.view.widget.button

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.lorvinix.lorvinix.R
import app.binding.ActionButtonBinding

/**
 * Action button at the bottom of page
 */
class PageBottomButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0) {

    private val binding: ActionButtonBinding by lazy {
        ActionButtonBinding.inflate(LayoutInflater.from(context), this, true)
    }

    init {
        val attrSet = R.styleable.PageBottomButton
        val styleAttr = 0

        // No default style attribute or resource is used; index 1 gives the label, which may be
        // null, and index 0 the enabled flag, true when absent. The lazy binding is first touched
        // here, so inflation happens during construction.
        context.obtainStyledAttributes(attrs, attrSet, styleAttr, DEFAULT_VALUE).apply {
            binding.actionButton.apply {
                text = getString(1)
                isEnabled = getBoolean(0, true)
            }
        }.recycle()
    }

    fun setActionButtonText(text: String) {
        binding.actionButton.text = text
    }

    /**
     * The container never keeps the listener; clicks register only on the inner button.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        binding.actionButton.setOnClickListener(listener)
    }

    override fun isEnabled(): Boolean {
        return binding.actionButton.isEnabled
    }

    override fun setEnabled(enabled: Boolean) {
        binding.actionButton.isEnabled = enabled
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
