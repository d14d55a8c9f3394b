package app.support

import android.app.ActivityOptions
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

object PendingIntentFactory {

    /** The same as [createPendingIntent], under the name the share handlers call. */
    fun create(behavior: ComponentType, context: Context, requestCode: Int, intent: Intent): PendingIntent =
        createPendingIntent(behavior, context, requestCode, intent)

    /**
     * Creates a PendingIntent based on the specified type and context.
     * On API 34+ activity PendingIntents allow background activity starts by their creator.
     */
    fun createPendingIntent(
        behavior: ComponentType,
        context: Context,
        requestCode: Int,
        intent: Intent
    ): PendingIntent {
        // Below API 23 FLAG_IMMUTABLE does not exist. FLAG_UPDATE_CURRENT replaces the extras of a
        // matching existing PendingIntent.
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }

        // An activity PendingIntent gets creator background-start options only on API 34 and
        // above. Broadcast and service ones never carry options.
        return when (behavior) {
            ComponentType.Activity -> {
                // Check if running on Android 14 or higher
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    // For API 34 and above, we need to set the ActivityOptions permission
                    val options = ActivityOptions.makeBasic().apply {
                        // Allow background start for the PendingIntent
                        setPendingIntentCreatorBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED)
                    }
                    // The bundle lets the creator's privilege to start activities from the
                    // background be used when this intent is sent.
                    PendingIntent.getActivity(
                        context,
                        requestCode,
                        intent,
                        flags,
                        options.toBundle() // Pass the options
                    )
                } else {
                    // For lower versions, use the older method without options
                    PendingIntent.getActivity(context, requestCode, intent, flags)
                }
            }

            // Broadcast and service share the same flags and requestCode semantics as activities.
            ComponentType.Broadcast -> PendingIntent.getBroadcast(context, requestCode, intent, flags)
            ComponentType.Service -> PendingIntent.getService(context, requestCode, intent, flags)
        }
    }
}
