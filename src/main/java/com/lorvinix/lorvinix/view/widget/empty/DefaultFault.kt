/*
 * A fault placeholder layout that inflates its content into itself on construction and exposes
 * only a way to react to its retry button.
 */
package com.lorvinix.lorvinix.view.widget.empty

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import app.binding.ActionButtonBinding2

class DefaultFault @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayoutCompat(context, attrs, 0) {
    private val binding: ActionButtonBinding2 =
        ActionButtonBinding2.inflate(LayoutInflater.from(context), this, true)

    /**
     * The listener goes to the inner button, not to this container.
     */
    fun setOnRetryButtonClickListener(listener: OnClickListener) {
        binding.button.setOnClickListener(listener)
    }
}
