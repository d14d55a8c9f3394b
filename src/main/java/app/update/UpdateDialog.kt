/*
 * Builds a configured AlertDialog once, during construction, from the settings held by a Builder.
 * The dialog is created but not shown, so callers show it through the dialog field. Construction
 * inflates the update layout, binds six child views by id, then sets the title, image, message and
 * buttons according to the alert type. A force update yields a non-cancelable dialog without the
 * secondary and close buttons, while a plain update is cancelable and both of those buttons
 * dismiss it.
 */
package app.update

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.view.binding.LinearLayoutBinding
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.button.MaterialButton
import com.lorvinix.lorvinix.R

class UpdateDialog(
    builder: Builder
) {

    val dialog: AlertDialog

    init {
        val context = builder.context

        // inflate the layout and bind the required views
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_update_alert, null, false)
        // Holds the id currently being looked up, so the exception below can name the first view
        // that was not found.
        var missingId = R.id.primaryButton
        val binding = run {
            val primaryButton = ViewBindings.findChildViewById<MaterialButton>(view, missingId) ?: return@run null
            missingId = R.id.secondaryButton
            val secondaryButton = ViewBindings.findChildViewById<MaterialButton>(view, missingId) ?: return@run null
            missingId = R.id.closeButton
            val closeButton = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run null
            missingId = R.id.imageview
            val imageview = ViewBindings.findChildViewById<SimpleDraweeView>(view, missingId) ?: return@run null
            missingId = R.id.message
            val message = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run null
            missingId = R.id.title
            val title = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run null
            // The inflated root must be a LinearLayout, or this cast throws.
            LinearLayoutBinding(
                view as LinearLayout,
                primaryButton,
                secondaryButton,
                closeButton,
                imageview,
                message,
                title
            )
        } ?: throw NullPointerException(
            "Missing required view with ID: ".plus(view.resources.getResourceName(missingId))
        )

        val alertType = builder.alertType

        // Only plain updates can be cancelled with back or an outside tap; the transparent window
        // background keeps the default dialog frame from showing behind the layout.
        dialog = AlertDialog.Builder(context)
                .setView(binding.root)
                .setCancelable(alertType == UpdateAlertType.UPDATE)
                .create()
                .also { it.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) }

        // title
        val version = builder.version
        val titleText = when (alertType) {
            // The version string appears only in the force-update title.
            UpdateAlertType.FORCE_UPDATE -> context.getString(R.string.update_alert_title_type_force_update, version)
            UpdateAlertType.UPDATE -> context.getString(R.string.update_alert_title_type_update)
        }
        binding.title.text = titleText

        // image
        val imageUrl = builder.imageUrl
        val imageWidth = builder.imageWidth
        val imageHeight = builder.imageHeight
        imageUrl?.let {
            with(binding.imageview) {
                // Float division of width by height; for example 1200 by 600 gives an aspect ratio
                // of 2.0, so the view's height follows from its width.
                aspectRatio = imageWidth.toFloat() / imageHeight
                setImageURI(it, null)
            }
        } ?: run {
            // Without a URL, the image view takes no space in the layout.
            binding.imageview.visibility = View.GONE
        }

        // message
        binding.message.text = builder.message

        // ui type
        if (alertType == UpdateAlertType.FORCE_UPDATE) {
            binding.secondaryButton.visibility = View.GONE
            binding.closeButton.visibility = View.GONE
        } else {
            binding.secondaryButton.setOnClickListener { dialog.dismiss() }
            binding.closeButton.setOnClickListener { dialog.dismiss() }
        }

        // button action
        val updateAction = builder.updateAction
        // The primary button runs the action without dismissing, so a force-update dialog stays
        // open after it.
        binding.primaryButton.setOnClickListener {
            updateAction()
        }

    }

    /**
     * Context, type and action are required up front; the remaining settings are optional and are
     * read once, when UpdateDialog is constructed.
     */
    class Builder(
        val context: Context,
        val alertType: UpdateAlertType,
        val updateAction: () -> Unit
    ) {
        var version = ""
        var message = ""

        var imageUrl: String? = null
        var imageWidth = 0
        var imageHeight = 0
    }
}
