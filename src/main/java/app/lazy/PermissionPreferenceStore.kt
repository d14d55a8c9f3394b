/*
 * Maps an Android permission name to its stored has-asked flag in PermissionPreferences. The store
 * can optionally write a new value before reading the flag back. Callers pass null to only read,
 * or true or false to write and then read the same key.
 */
package app.lazy

import android.Manifest

object PermissionPreferenceStore {

    /**
     * Writes value first when it is not null, then returns what the preference holds. Because
     * apply() updates the in-memory map at once, a write returns the value just written. Each
     * branch passes the hasAskedFlags entry at its own index, but only the chosen preference's key
     * decides what is stored. Any permission outside the five listed, such as
     * ACCESS_FINE_LOCATION, throws IllegalArgumentException.
     */
    fun PermissionPreferences.accessPreference(
        permission: String,
        value: Boolean?
    ): Boolean {
        return when (permission) {
            Manifest.permission.CAMERA -> {
                value?.let { cameraPermission.setValue(
                    PermissionPreferences.hasAskedFlags[0],
                    it
                ) }
                cameraPermission.getValue(PermissionPreferences.hasAskedFlags[0])
            }
            Manifest.permission.ACCESS_COARSE_LOCATION -> {
                value?.let { locationPermission.setValue(
                    PermissionPreferences.hasAskedFlags[1],
                    it
                ) }
                locationPermission.getValue(PermissionPreferences.hasAskedFlags[1])
            }
            Manifest.permission.RECORD_AUDIO -> {
                value?.let { recordAudioPermission.setValue(
                    PermissionPreferences.hasAskedFlags[2],
                    it
                ) }
                recordAudioPermission.getValue(PermissionPreferences.hasAskedFlags[2])
            }
            Manifest.permission.POST_NOTIFICATIONS -> {
                value?.let {
                    notificationPermission.setValue(
                        PermissionPreferences.hasAskedFlags[3],
                        it
                    )
                }
                notificationPermission.getValue(PermissionPreferences.hasAskedFlags[3])
            }
            Manifest.permission.WRITE_EXTERNAL_STORAGE -> {
                value?.let {
                    storagePermission.setValue(
                        PermissionPreferences.hasAskedFlags[4],
                        it
                    )
                }
                storagePermission.getValue(PermissionPreferences.hasAskedFlags[4])
            }
            else -> throw IllegalArgumentException("Not found corresponding preference key")
        }
    }
}
