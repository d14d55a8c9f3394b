/*
 * Callback with one method, refreshNotifications, for a retry action to invoke.
 */
package app.list

interface RetryListener {
    fun refreshNotifications()
}
