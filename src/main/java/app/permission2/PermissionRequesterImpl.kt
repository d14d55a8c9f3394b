/*
 * Requests runtime permissions through a launcher registered on the activity's result registry and
 * reports to the most recent listener. requestPermissions stores the listener and the list, then
 * launches. The callback checks for rationale first and then for all granted. The registry is used
 * without a lifecycle owner, so release must be called to unregister the launcher.
 */
package app.permission2

import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import app.permission2.PermissionRequester.PermissionListener
import permission.ActivityPermissionChecker

class PermissionRequesterImpl(activity: ComponentActivity) : PermissionRequester {

    val checker = ActivityPermissionChecker(activity)
    var listener: PermissionListener? = null
    /**
     * Permissions of the latest request, checked for rationale when the result arrives.
     */
    private var pendingPermissions: List<String>? = null

    /**
     * The key includes hashCode so each instance registers under its own name.
     */
    private val launcher = activity.activityResultRegistry.register(
            "request_permissions_${hashCode()}",
            ActivityResultContracts.RequestMultiplePermissions(),
            { result: Map<String, Boolean> ->
                // An empty result map counts as all granted. A mix of granted and denied calls
                // onDenied.
                if (pendingPermissions?.any { checker.shouldShowRequestPermissionRationale(it) } == true) {
                    // Rationale wins even when some of the permissions were granted.
                    listener?.onShowRationale()
                } else if (result.all { it.value == true }) {
                    listener?.onGranted()
                } else {
                    listener?.onDenied()
                }
            }
    )

    override fun requestPermissions(permissions: List<String>, listener: PermissionRequester.PermissionListener) {
        this.listener = listener
        this.pendingPermissions = permissions
        launcher.launch(permissions.toTypedArray())
    }

    override fun release() {
        launcher.unregister()
    }
}
