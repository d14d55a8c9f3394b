/*
 * Lazily builds the action button binding: it inflates the action_button layout, adds it to the
 * given PageBottomButton, and wraps its root and material button.
 */
package app.widget2

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.binding.ActionButtonBinding
import com.google.android.material.button.MaterialButton
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.view.widget.button.PageBottomButton

class PageBottomButtonInflater(private val context: Context, private val button: PageBottomButton) : () -> ActionButtonBinding {

    override fun invoke(): ActionButtonBinding {
        val inflater = LayoutInflater.from(context)
        // The button is passed as parent so the layout params fit it, but attachToRoot is false
        // because the view is added explicitly on the next line.
        val layout = inflater.inflate(R.layout.action_button, button, false)
        button.addView(layout)
        // A missing materialButton child throws NullPointerException naming the resource; the root
        // cast throws unless the layout root is a ConstraintLayout.
        val materialButton = ViewBindings.findChildViewById<MaterialButton>(layout, R.id.materialButton)
            ?: throw NullPointerException("Missing required view with ID: " + layout.resources.getResourceName(R.id.materialButton))
        return ActionButtonBinding(layout as ConstraintLayout, materialButton)
    }
}
