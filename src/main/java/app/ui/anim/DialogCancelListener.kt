/*
 * Cancel listener for the loading dialog that finishes the activity behind the dialog's owning
 * fragment.
 */
package app.ui.anim

import android.content.DialogInterface
import app.callbacks.TaggedCallback
import app.ui.PlayableItemEditFragment

class DialogCancelListener(private val host: LoadingDialogHelper) : DialogInterface.OnCancelListener {

    // Cancelling the dialog closes the activity hosting the owning fragment.
    override fun onCancel(di: DialogInterface?) {
        val listener = host.listener
        // The listener does nothing when the helper has no listener. Otherwise the casts require a
        // TaggedCallback whose target is a PlayableItemEditFragment, and any other type throws
        // ClassCastException.
        if (listener != null) {
            val callback = listener as TaggedCallback
            val fragment = callback.target as PlayableItemEditFragment<*>
            fragment.requireBaseActivity().finish()
        }
    }
}
