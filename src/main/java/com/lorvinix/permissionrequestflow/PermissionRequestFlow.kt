/*
 * Runs a runtime permission request as a chain of dialogs that ends in a single true or false
 * result. handleState reads the state from stateHelper and either shows the explanation, rationale
 * or app-settings dialog, or reports success at once. Dialog confirmations launch the system
 * request or open app settings, and dismissals report false. Request outcomes come back through
 * onGranted, onShowRationale or onDenied. Before the rationale or settings dialog, and after a
 * denied return from settings, stateHelper.reset marks the permissions as asked, so a later
 * getState can tell PERMANENTLY_DENIED apart from NEVER_ASKED_FOR. Builder wires the concrete
 * collaborators and registers the flow as a lifecycle observer.
 */
package com.lorvinix.permissionrequestflow

import android.Manifest
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.lazy.PermissionPreferences
import app.lazy.PermissionRationale
import app.lazy.PermissionRequestFlowParams
import app.lazy.PermissionResultListener
import permission2.AppSettingDialogListener
import permission2.ExplanationDialogListener
import permission2.PermissionDialog
import permission2.RationaleDialogListener
import permission.ActivityPermissionChecker
import app.permission2.PermissionRequester
import app.permission2.PermissionRequesterImpl
import app.settings.AppSettingsNavigator
import app.settings.SettingsNavigator

class PermissionRequestFlow(

    /**
     * The permissions to request.
     */
    private val permissionList: List<String>,
    /**
     * Checks whether [permissionList] is granted.
     */
    private val checker: ActivityPermissionChecker,
    /**
     * Show different dialog according to [PermissionStateHelper.PermissionState].
     */
    private val dialog: PermissionDialog,
    /**
     * To request for permissions with the given [permissionList].
     */
    private val launcher: PermissionRequester,
    /**
     * To navigate to system app settings.
     */
    private val navigator: SettingsNavigator,
    /**
     * Forward the result to feature class.
     */
    private val callback: PermissionResultListener,
    /**
     * Used to check the states of [permissionList].
     */
    private val stateHelper: PermissionStateSource

) : DefaultLifecycleObserver, PermissionRequester.PermissionListener, RationaleDialogListener,
    AppSettingDialogListener, ExplanationDialogListener, SettingsNavigator.SettingsResultListener {

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Frees the requester when the observed owner is destroyed: the fragment if one was given
        // to Builder, otherwise the activity.
        launcher.release()
    }

    override fun onShowRationale() {
        // The system reports a denial that still allows a rationale. The permissions are marked as
        // asked before the rationale dialog is offered.
        stateHelper.reset()
        dialog.showRationaleDialog(this)
    }

    override fun onDenied() {
        // The request was refused without a rationale option, so the permissions are marked as
        // asked and the user is sent toward app settings.
        stateHelper.reset()
        dialog.showAppSettingDialog(this)
    }

    override fun onSettingsReturned() {
        // Grants are checked again because the user may have changed them in system settings.
        val result = checker.hasAllPermissions(permissionList)

        // Permissions are still denied: mark them as asked.
        if (!result) stateHelper.reset()

        notifyResult(result)
    }

    /**
     * Every path of the flow ends here, and it forwards the result unchanged to callback.
     */
    private fun notifyResult(result: Boolean) = callback.onResult(result)

    /**
     * Request the permissions after the explanation.
     */
    override fun onConfirm() = launcher.requestPermissions(permissionList, this)

    /**
     * Open system app setting.
     */
    override fun onOpenSettings() = navigator.openAppSettings(this)

    /**
     * Request the permissions again after the rationale.
     */
    override fun onRationaleConfirm() = launcher.requestPermissions(permissionList, this)

    override fun onGranted() = notifyResult(true)

    /**
     * Cancel permission request.
     */
    override fun onDismiss() = notifyResult(false)

    /**
     * Cancel showing rationale.
     */
    override fun onRationaleDismiss() = notifyResult(false)

    /**
     * Cancel app setting.
     */
    override fun onAppSettingDismiss() = notifyResult(false)

    /**
     * Handle the current permission state from [stateHelper].
     */
    fun handleState() = when (stateHelper.getState()) {
        PermissionStateHelper.PermissionState.NEVER_ASKED_FOR -> dialog.showExplanationDialog(this)
        PermissionStateHelper.PermissionState.DENIED_ONCE -> dialog.showRationaleDialog(this)
        PermissionStateHelper.PermissionState.PERMANENTLY_DENIED -> dialog.showAppSettingDialog(this)
        PermissionStateHelper.PermissionState.GRANTED -> notifyResult(true)
    }

    /**
     * Builds a flow for exactly one PermissionRationale, which maps to a single manifest
     * permission.
     */
    class Builder(
        private val permission: PermissionRationale,
        private val activity: ComponentActivity,
        private val fragment: Fragment? = null
    ) {

        /**
         * Holds the dialog and the onGranted and onDenied lambdas. build fills the dialog's
         * wording and reads the lambdas when a result arrives.
         */
        private val permissionHelper = PermissionRequestFlowParams(activity)

        /** The onGranted and onDenied callbacks, for callers that set onDenied themselves. */
        val callbacks: PermissionRequestFlowParams
            get() = permissionHelper

        fun setOnGranted(onGranted: () -> Unit) {
            // The lambda is read when a result arrives, not when build runs, so a later call still
            // takes effect.
            permissionHelper.onGranted = onGranted
        }

        /**
         * Each call creates a new flow and adds another lifecycle observer.
         */
        fun build(): PermissionRequestFlow {
            permissionHelper.dialog.apply {
                explanationDialogWording.message = permission.explanationWording
                rationaleDialogWording.message = permission.rationaleWording
                appSettingDialogWording.message = permission.manualSettingWording
            }

            // As an expression this when must cover every PermissionRationale case. Each case
            // yields a one-element list.
            val permissions = when (permission) {
                PermissionRationale.RecordAudioPermission -> listOf(Manifest.permission.RECORD_AUDIO)
                PermissionRationale.CameraPermission -> listOf(Manifest.permission.CAMERA)
                PermissionRationale.AccessCoarseLocationPermission -> listOf(Manifest.permission.ACCESS_COARSE_LOCATION)
                PermissionRationale.WriteExternalStoragePermission -> listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }

            return PermissionRequestFlow(
                permissionList = permissions,
                checker = ActivityPermissionChecker(activity),
                dialog = permissionHelper.dialog,
                launcher = PermissionRequesterImpl(activity),
                navigator = AppSettingsNavigator(activity),
                callback = object : PermissionResultListener {
                    // Denials use onDenied from the params: its default, or what a caller set
                    // through callbacks.
                    override fun onResult(result: Boolean) =
                        if (result) permissionHelper.onGranted() else permissionHelper.onDenied()
                },
                stateHelper = PermissionStateHelper(
                    activity,
                    permissions,
                    PermissionPreferences(activity.applicationContext)
                )
            ).also {
                // Observes the fragment's lifecycle when a fragment is given, otherwise the
                // activity's. The elvis branch runs only when fragment is null.
                fragment?.lifecycle?.addObserver(it) ?: activity.lifecycle.addObserver(it)
            }
        }
    }
}
