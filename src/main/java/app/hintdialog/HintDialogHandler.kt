/*
 * Shows a bottom hint dialog when an event bus delivers a chaos event. The handler asks its
 * activity provider for the current activity, builds the title, body and button text from
 * resources, and sets a bridge built from the event's source as the dialog's listener.
 */
package app.hintdialog

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.lorvinix.lorvinix.R
import hint.BottomHintDialog
import org.greenrobot.eventbus.Subscribe

/**
 * Show [BottomHintDialog]s for some events.
 */
class HintDialogHandler {
    interface ActivityProvider {
        fun getActivity(): Activity?
    }

    interface HintListener

    /**
     * Must be assigned before any event arrives, because reading a lateinit property before that
     * throws.
     */
    lateinit var activityProvider: ActivityProvider

    @Subscribe
    fun onChaosEventEncountered(event: ChaosConditionDetector.ChaosEvent) {
        // If there is no chaos causing info to show, do not show this dialog.
        val message = event.message ?: return
        // With no current activity, or one that is not an AppCompatActivity, the event is dropped
        // without showing anything.
        val context: Context = activityProvider.getActivity() ?: return
        if (context is AppCompatActivity) {
            val title = context.resources.getString(R.string.chaos_encountered_title)
            var body = context.resources.getString(R.string.chaos_encountered_body)
            // A null message already returned above. An empty message shows the plain body, and a
            // non-empty one has the suspicious-audio line, with the message formatted in, appended
            // to it.
            if (!TextUtils.isEmpty(message)) {
                body = StringBuilder(body)
                    .append(context.resources.getString(R.string.chaos_encountered_suspicious_audio, message))
                    .toString()
            }
            val buttonText = context.resources.getString(R.string.got_it)
            val dialog = BottomHintDialog.newInstance(
                R.drawable.ill_dialog_system_2, title, body, buttonText
            )
            dialog.listener = ChaosDetectorBridge(event.source)
            dialog.show(context.supportFragmentManager, "BottomHintDialogFragment")
        }
    }

}
