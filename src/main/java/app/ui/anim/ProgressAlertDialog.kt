package app.ui.anim

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.viewbinding.ViewBindings
import app.binding.LinearLayoutBinding

class ProgressAlertDialog(context: Context) : AlertDialog(context) {
    val progressBar: ProgressBar

    val messageView: TextView

    init {
        val view = LayoutInflater.from(context).inflate(2131558654, null, false)
        // The bar is looked up first, so missingId names whichever lookup failed first.
        var missingId = 2131363480
        val bar = ViewBindings.findChildViewById<ProgressBar>(view, 2131363480)
        var text: TextView? = null
        if (bar != null) {
            missingId = 2131363481
            text = ViewBindings.findChildViewById<TextView>(view, 2131363481)
        }
        if (bar == null || text == null) {
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        val binding = LinearLayoutBinding(view as LinearLayout, bar, text)
        progressBar = bar
        // A range of 0..100 lets progress be set as a percentage, e.g. 42 fills 42 percent of the
        // bar.
        progressBar.max = 100

        messageView = text

        setView(binding.root)
    }
}
