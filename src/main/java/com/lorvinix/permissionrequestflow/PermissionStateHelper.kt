/*
 * Classifies a list of permissions into one of four states. It combines the system grant check,
 * the system rationale check and per-permission asked flags kept in PermissionPreferences. reset
 * sets those flags, and PermissionRequestFlow calls it after denials so later reads can separate a
 * first request from a permanent refusal.
 */
package com.lorvinix.permissionrequestflow

import android.app.Activity
import app.lazy.PermissionPreferenceStore
import app.lazy.PermissionPreferences
import permission.ActivityPermissionChecker

class PermissionStateHelper(
    activity: Activity,
    private val permissionList: List<String>,
    private val preferenceManager: PermissionPreferences
) : PermissionStateSource {

    /**
     * Makes a separate checker from the activity, independent of the one PermissionRequestFlow
     * receives.
     */
    private val checker = ActivityPermissionChecker(activity)

    enum class PermissionState {
        NEVER_ASKED_FOR,
        DENIED_ONCE,
        PERMANENTLY_DENIED,
        GRANTED
    }

    /**
     *
     *   Permission Is granted         Permission Has Previously Been Asked For        State
     *               true                              true                                ✓
     *               true                              false                               X
     *               false                             false                               I
     *               false                             true                                II
     *
     *   ✓ Granted
     *   I Never asked for
     *   II Permanently denied
     */
    override fun getState(): PermissionState = if (checker.hasAllPermissions(permissionList)) {
        // Granted only when every permission in the list is held.
        PermissionState.GRANTED
    } else if (checker.shouldShowRationale(permissionList)) {
        // The system still allows a rationale, which means a denial that is not final.
        PermissionState.DENIED_ONCE
    } else {
        // Reads each permission's asked flag by passing null as the value. A single true among the
        // results counts as asked, for example results of false and true give PERMANENTLY_DENIED.
        val isPreviouslyAsked = permissionList.map {
            with(PermissionPreferenceStore) { preferenceManager.accessPreference(it, null) }
        }.contains(true)
        if (isPreviouslyAsked) {
            PermissionState.PERMANENTLY_DENIED
        } else {
            // Not granted, no rationale and never flagged as asked is treated as a first request.
            PermissionState.NEVER_ASKED_FOR
        }
    }

    override fun reset() {
        // Writes true as the asked flag for every permission in the list. An empty list writes
        // nothing.
        permissionList.forEach {
            with(PermissionPreferenceStore) { preferenceManager.accessPreference(it, true) }
        }
    }
}
