package app.permission

import android.Manifest

/**
 * A feature's need for runtime permissions: a permission request flow asks for the listed
 * Android permissions of the type it is built with.
 */
enum class PermissionType(val permissions: List<String>) {

    /** Recording a live audio take. */
    RecordAudioPermission(listOf(Manifest.permission.RECORD_AUDIO)),

    /** Finding venue activities near the user. */
    AccessCoarseLocationPermission(listOf(Manifest.permission.ACCESS_COARSE_LOCATION))
}
