package util

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

/**
 * What a [PendingIntents.create] intent starts: a broadcast or an activity.
 */
enum class PendingIntentType {
    Broadcast,
    Activity
}

/**
 * Builds PendingIntents that are immutable on Android 6 and later (Android 12 requires the flag),
 * keeping the caller's other flags.
 */
object PendingIntents {

    @JvmStatic
    fun create(
        type: PendingIntentType,
        context: Context,
        requestCode: Int,
        intent: Intent,
        flags: Int
    ): PendingIntent {
        val allFlags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags or PendingIntent.FLAG_IMMUTABLE
        } else {
            flags
        }
        return when (type) {
            PendingIntentType.Broadcast -> PendingIntent.getBroadcast(context, requestCode, intent, allFlags)
            PendingIntentType.Activity -> PendingIntent.getActivity(context, requestCode, intent, allFlags)
        }
    }
}
