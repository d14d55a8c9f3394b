/*
 * Declares a permission request with grant, denial or rationale callbacks, and releasing.
 */
package app.permission2

interface PermissionRequester {

    fun requestPermissions(permissions: List<String>, listener: PermissionListener)

    fun release()

    interface PermissionListener {
        fun onGranted()
        fun onDenied()
        fun onShowRationale()
    }
}
