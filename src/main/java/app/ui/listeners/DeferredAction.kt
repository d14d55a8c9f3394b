/*
 * Builds an error-text row on demand: invoking it inflates frame_text into an EditingInputTextRed
 * input and returns the new FrameTextBinding, using host as the context.
 */
package app.ui.listeners

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.binding.FrameTextBinding
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.view.widget.EditingInputTextRed

/**
 * host must be a Context and payload an EditingInputTextRed; either wrong type throws
 * ClassCastException only when invoked.
 */
class DeferredAction(
    val host: Any,
    val payload: Any,
    val kind: Int,
) : () -> Any? {
    /**
     * Every kind returns the new FrameTextBinding.
     */
    override fun invoke(): Any? = when (kind) {
        else -> {
            // Inflates the error text row into the input and binds it
            val context = host as Context
            val container = payload as EditingInputTextRed
            // Inflating against the container with attachToRoot false gives the row the
            // container's layout params, and addView then attaches it once.
            val view = LayoutInflater.from(context).inflate(R.layout.frame_text, container, false)
            container.addView(view)
            val textView = ViewBindings.findChildViewById<TextView>(view, R.id.deferredActionTextView)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.deferredActionTextView)
                )
            FrameTextBinding(view as FrameLayout, textView)
        }
    }
}
