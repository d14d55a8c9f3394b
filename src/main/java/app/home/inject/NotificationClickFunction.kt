/*
 * Handles a click on a notification by opening the given URL in the home activity's web view, or,
 * for two action-type ordinals, by opening a hybrid web view built from key/value pairs in the URL
 * path.
 */
package app.home.inject

import com.lorvinix.lorvinix.model.domain.Notification
import com.lorvinix.lorvinix.view.activity.home.HomeActivity
import com.lorvinix.lorvinix.view.activity.webview.hybridwebview.HybridWebViewActivity

class NotificationClickFunction(
    val notification: Notification,
    val activity: HomeActivity,
    val url: String
) : () -> Unit {
    override fun invoke() {
        // Branches on the action type's position in NotificationActionType
        when (notification.actionType.ordinal) {
            55,
            62 -> activity.openWebView(url)

            58,
            59 -> {
                url
                    .removePrefix("uri://")
                    .split("/")
                    .windowed(size = 2, step = 2)
                    .associateBy({ it[0] }, { it[1] })
                    .let { params ->
                        val challengeId = params["draw"]
                        val username = params["username"]

                        // If either key is missing, the click does nothing.
                        if (challengeId != null && username != null) {
                            HybridWebViewActivity.start(
                                activity, HybridWebViewActivity.buildDrawUrl(username, challengeId)
                            )
                        }
                    }
            }

            else -> activity.openWebView(url.replace("uri://", "https://www.site.example/"))
        }
    }
}
