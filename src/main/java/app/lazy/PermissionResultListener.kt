/*
 * Single-method callback that reports a permission outcome as a boolean.
 */
package app.lazy

interface PermissionResultListener {
    fun onResult(granted: Boolean)
}
