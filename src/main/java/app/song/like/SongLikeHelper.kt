/*
 * Song likes and the notification prompt shown along with them. Liking a song first goes through
 * requestNotificationPermissionIfNeeded, which asks only on Android 13 and above, only while the
 * permission is missing, and only when the last stored denial is more than a week old. A custom
 * dialog comes before the system request, and each denial stores its time in the preferences to
 * start the wait again. SongLikeHelper exposes the same calls in static form.
 */
package app.song.like

import android.Manifest
import android.content.Context
import android.os.Build
import android.text.format.DateUtils
import androidx.appcompat.app.AlertDialog
import app.core.LikeSyncManager
import app.permission2.PermissionRequester
import app.permission2.PermissionRequesterImpl
import app.settings.AppSettingsNavigator
import app.settings.SettingsNavigator
import app.ui.BaseActivity
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.domain.User
import permission.ActivityPermissionChecker

fun BaseActivity.toggleSongLike(userLikedItemsManager: LikeSyncManager, song: Song) {
    // The new state is the opposite of the song's current one, for example a liked song becomes
    // unliked.
    val isLike = !song.isLike
    val songLikeAction = { userLikedItemsManager.updateLikeStatus(song, isLike) }
    // The permission result is ignored, so the like is saved whether or not notifications are
    // granted. An unlike skips the prompt entirely.
    if (isLike) {
        requestNotificationPermissionIfNeeded(
            onResult = { songLikeAction() }
        )
    } else {
        songLikeAction()
    }
}

/**
 * Use this function in Activity class to control notification.
 */
fun BaseActivity.requestNotificationPermissionIfNeeded(
    title: String? = null,
    message: String? = null,
    onResult: (Boolean) -> Unit
) {
    // Result contract: true means notifications can be shown; every path calls onResult exactly
    // once.
    val permissionChecker = ActivityPermissionChecker(this)
    // Below Android 13, or once the permission is held, the callback gets true at once and no
    // dialog is shown.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !permissionChecker.hasAllPermissions(
            listOf(Manifest.permission.POST_NOTIFICATIONS)
        )
    ) {
        val now = System.currentTimeMillis()
        // A missing value defaults to 0, so a user who has never denied gets a very large
        // difference and is asked.
        val lastDenyTime = preferenceManager.preferences.getLong(
            "LAST_DENY_NOTIFICATION_TIME",
            0
        )
        val diffTime = now - lastDenyTime
        // Ask again only when the last denial is more than 7 days old
        if (diffTime > DateUtils.WEEK_IN_MILLIS) {
            // Read before the custom dialog and the system request, so onDenied judges by the
            // state from before this request.
            val shouldShowRationale =
                permissionChecker.shouldShowRationale(listOf(Manifest.permission.POST_NOTIFICATIONS))
            showPermissionDialog(
                context = this,
                title = title,
                onPositive = {
                    val permissionRequest = PermissionRequesterImpl(this)
                    permissionRequest.requestPermissions(
                        permissions = listOf(Manifest.permission.POST_NOTIFICATIONS),
                        listener = object : PermissionRequester.PermissionListener {
                            override fun onDenied() {
                                // A denial with no rationale expected sends the user to the app
                                // settings screen, and the result is still reported as false.
                                if (!shouldShowRationale) {
                                    AppSettingsNavigator(this@requestNotificationPermissionIfNeeded).openAppSettings(object : SettingsNavigator.SettingsResultListener {
                                        override fun onSettingsReturned() {}
                                    })
                                }
                                // Storing the current time means the prompt is held back for
                                // another seven days.
                                val currentTime = System.currentTimeMillis()
                                preferenceManager.preferences.edit()
                                    .putLong("LAST_DENY_NOTIFICATION_TIME", currentTime)
                                    .apply()
                                onResult(false)
                                permissionRequest.release()
                            }

                            override fun onShowRationale() {
                                val currentTime = System.currentTimeMillis()
                                preferenceManager.preferences.edit()
                                    .putLong("LAST_DENY_NOTIFICATION_TIME", currentTime)
                                    .apply()
                                onResult(false)
                                permissionRequest.release()
                            }

                            override fun onGranted() {
                                onResult(true)
                                permissionRequest.release()
                            }
                        }
                    )
                },
                onNegative = {
                    onResult(false)
                },
                message = message
            )
        } else {
            // Inside the seven-day window the user is not asked. The permission is read again and
            // its value is passed on.
            val isGranted =
                permissionChecker.hasAllPermissions(listOf(Manifest.permission.POST_NOTIFICATIONS))
            onResult(isGranted)
        }
    } else {
        onResult(true)
    }
}

/**
 * Use this function in Activity class to control notification with the user's nickname
 */
fun BaseActivity.requestNotificationPermissionWithNickname(
    user: User,
    onResult: (Boolean) -> Unit
) {
    // A missing profile or nickname is formatted as an empty string.
    val title = getString(R.string.notification_permission_dialog_title, user.profile?.nickname ?: "")
    val message = getString(R.string.notification_permission_dialog_message, user.profile?.nickname ?: "")
    requestNotificationPermissionIfNeeded(title, message, onResult)
}

/**
 * Shows a dialog that cannot be cancelled, so it closes only through one of its two buttons, each
 * of which runs its own callback.
 */
fun showPermissionDialog(
    context: Context,
    title: String? = null,
    message: String? = null,
    onPositive: () -> Unit,
    onNegative: () -> Unit
) {
    val builder =
        AlertDialog.Builder(
            context,
            R.style.SVDialogTheme_TextButton
        )
    // A null title or message is replaced by the default notification prompt text.
    builder.setTitle(title ?: context.getString(R.string.dialog_ask_to_receive_notification))
        .setMessage(message ?: context.getString(R.string.dialog_ask_to_receive_feed_message))
        .setCancelable(false)
        .setPositiveButton(
            context.getString(R.string.common_dialog_ok)
        ) { _, _ -> onPositive() }
        .setNegativeButton(
            context.getString(R.string.common_next_time)
        ) { _, _ -> onNegative() }
        .show()
}

/**
 * The helpers above for callers written in the static form.
 */
object SongLikeHelper {

    /**
     * Calls the extension with the activity as its receiver.
     */
    @JvmStatic
    fun toggleSongLike(activity: BaseActivity, userLikedItemsManager: LikeSyncManager, song: Song) =
        activity.toggleSongLike(userLikedItemsManager, song)

    /**
     * Title and message have no defaults here, so static callers pass them, or null, explicitly.
     */
    @JvmStatic
    fun requestNotificationPermissionIfNeeded(
        activity: BaseActivity,
        title: String?,
        message: String?,
        onResult: (Boolean) -> Unit
    ) = activity.requestNotificationPermissionIfNeeded(title, message, onResult)
}
