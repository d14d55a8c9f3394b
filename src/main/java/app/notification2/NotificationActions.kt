/*
 * Lifecycle-aware actions for the notification screen, covering loading, clicks, refreshing,
 * marking read, clearing, retrying and dismissing.
 */
package app.notification2

import app.mvp.Lifecycle2
import com.lorvinix.lorvinix.model.domain.Notification

interface NotificationActions : Lifecycle2 {
    fun onEmpty()
    fun onLoadEnd()
    fun onLoadStart()

    fun onNotificationClick(notification: Notification, authorNickName: String)
    fun onRefresh()
    fun isEnabled(): Boolean
    fun onMarkRead()
    fun onClearAll()
    fun onRetry()
    fun onDismiss()
}
