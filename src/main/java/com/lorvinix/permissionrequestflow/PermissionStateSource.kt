package com.lorvinix.permissionrequestflow

/**
 * Reads the permission state and records that the permissions were asked.
 */
interface PermissionStateSource {
    /**
     * Set asked flags to the permissions.
     */
    fun reset()

    /**
     * Get the state of the permissions.
     */
    fun getState(): PermissionStateHelper.PermissionState
}
