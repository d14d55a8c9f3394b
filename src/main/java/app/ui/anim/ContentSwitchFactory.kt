/*
 * Builds a switch-row binding. It inflates the switch_item layout into an
 * EditingInputContentSwitch, adds the row, and wraps its two text views and its toggle in a
 * SwitchItemBinding. If any of these views is absent, it throws.
 */
package app.ui.anim

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.binding.SwitchItemBinding
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.view.widget.EditingInputContentSwitch

// Kind 0 inflates a switch row into the given EditingInputContentSwitch.
class ContentSwitchFactory(val receiver: Any, val target: Any, val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        // The when has only an else branch, so every kind value takes this path, and the casts
        // require a Context and an EditingInputContentSwitch.
        when (kind) {
            else -> {
                val context = receiver as Context
                val switch = target as EditingInputContentSwitch
                // Inflated with the switch as parent but not attached, so layout params come from
                // the switch and the explicit addView attaches the row once.
                val view = LayoutInflater.from(context).inflate(R.layout.switch_item, switch, false)
                switch.addView(view)

                // missingId moves to the next expected ID before each lookup, so the exception
                // names the first view not found; for example, it names toggle when both text
                // views exist.
                var missingId = R.id.countLabel
                val firstText = ViewBindings.findChildViewById<TextView>(view, R.id.countLabel)
                if (firstText != null) {
                    missingId = R.id.textView
                    val secondText = ViewBindings.findChildViewById<TextView>(view, R.id.textView)
                    if (secondText != null) {
                        missingId = R.id.toggle
                        val toggle = ViewBindings.findChildViewById<SwitchCompat>(view, R.id.toggle)
                        if (toggle != null) {
                            return SwitchItemBinding(view as ConstraintLayout, firstText, secondText, toggle, firstText, secondText, toggle)
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
        }
    }
}
