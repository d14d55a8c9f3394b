/*
 * An AlertDialog whose content is a progress bar above a message line, both exposed as fields for
 * callers to update; construction throws if the layout lacks either view.
 */
package app.ui.anim

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.viewbinding.ViewBindings
import app.binding.LinearLayoutBinding
import com.lorvinix.lorvinix.R

class ProgressAlertDialog(context: Context) : AlertDialog(context) {
    val progressBar: ProgressBar

    val messageView: TextView

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.linear_layout, null, false)
        // Tracks which ID to name in the error: the bar if it is absent, otherwise the text view.
        var missingId = R.id.progressBarView
        val bar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressBarView)
        var text: TextView? = null
        if (bar != null) {
            missingId = R.id.progressAlertDialogTextView
            text = ViewBindings.findChildViewById<TextView>(view, R.id.progressAlertDialogTextView)
        }
        if (bar == null || text == null) {
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        val binding = LinearLayoutBinding(view as LinearLayout, bar, text)
        progressBar = bar
        // With max set to 100, progress values work as percentages; for example, 40 fills two
        // fifths of the bar.
        progressBar.max = 100

        messageView = text

        // Set during construction, so the custom content is already in place when the dialog is
        // shown.
        setView(binding.root)
    }
}
