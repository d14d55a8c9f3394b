/*
 * Holds one BooleanPreference per tracked permission, all backed by a single SharedPreferences
 * obtained lazily through DeferredAction. The companion's property references serve as the
 * property arguments that PermissionPreferenceStore passes to these preferences.
 */
package app.lazy

import android.content.Context
import android.content.SharedPreferences
import app.ui.DeferredAction

class PermissionPreferences(context: Context) {

    companion object {
        /**
         * Order matters: PermissionPreferenceStore reads indexes 0 to 4 as camera, location,
         * record audio, notifications and storage.
         */
        val hasAskedFlags = arrayOf(
            MediaExtractorFactory.mutablePropertyOf(PermissionPreferences::class.java, "hasAskedForCamera", "getHasAskedForCamera()Z", 0),
            MediaExtractorFactory.mutablePropertyOf(PermissionPreferences::class.java, "hasAskedForLocation", "getHasAskedForLocation()Z", 0),
            MediaExtractorFactory.mutablePropertyOf(PermissionPreferences::class.java, "hasAskedForRecordAudio", "getHasAskedForRecordAudio()Z", 0),
            MediaExtractorFactory.mutablePropertyOf(PermissionPreferences::class.java, "hasAskedForPostNotifications", "getHasAskedForPostNotifications()Z", 0),
            MediaExtractorFactory.mutablePropertyOf(PermissionPreferences::class.java, "hasAskedForWriteExternalStorage", "getHasAskedForWriteExternalStorage()Z", 0)
        )
    }

    /**
     * Although lazy, this is forced during construction, because the fields below call
     * createPreference, which reads prefs.value. It must stay declared above them. The cast throws
     * ClassCastException if the action returns anything other than SharedPreferences.
     */
    val prefs: Lazy<SharedPreferences> = lazy { DeferredAction(context, 1).invoke() as SharedPreferences }

    fun createPreference(key: String): BooleanPreference {
        return BooleanPreference(prefs.value, key)
    }

    val cameraPermission = createPreference("camera_permission")

    val locationPermission = createPreference("access_coarse_location_permission")

    val recordAudioPermission = createPreference("record_audio_permission")

    val notificationPermission = createPreference(
        "post_notifications_permission"
    )

    val storagePermission = createPreference(
        "write_external_storage_permission"
    )
}
