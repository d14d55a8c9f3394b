/*
 * Shared helpers that are independent apart from two fields: appContext, used to launch screens
 * from outside an Activity, and lastToast, which lets one showToast call cancel the toast from the
 * call before it.
 */
package app.support

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.PorterDuff
import android.widget.ImageButton
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.di3.ComponentHolder
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.view.activity.webview.hybridwebview.HybridWebViewActivity
import me.drakeet.support.toast.ToastCompat
import com.lorvinix.lorvinix.view.activity.login.LoginActivity
import java.io.File
import java.lang.ref.WeakReference
import java.text.DecimalFormat
import kotlin.math.pow

object AppHelper {

    /**
     * Read once when AppHelper is first accessed, so ComponentHolder must already hold the
     * application context by then.
     */
    val appContext = ComponentHolder.applicationContext


    fun isInstagramInstalled(activity: Activity): Boolean {
        var isInstalled: Boolean
        val packageManager = activity.packageManager
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, so the catch
            // block is the not-installed path.
            packageManager.getPackageInfo("com.instagram.android", PackageManager.GET_ACTIVITIES)
            isInstalled = true
        } catch (e: PackageManager.NameNotFoundException) {
            isInstalled = false
        }

        return isInstalled
    }

    /**
     * Weak so a finished toast can be garbage-collected; once it has been, get() returns null and
     * nothing is cancelled.
     */
    var lastToast: WeakReference<ToastCompat>? = null

    /**
     * Shows a short Toast.
     * @param keepPrevious false to cancel the Toast last shown this way before showing the new one,
     * true to show the new one without cancelling any other.
     */
    @JvmStatic
    fun showToast(context: Context, message: String?, keepPrevious: Boolean) {
        // Toasts shown on this path are not recorded, so a later call with false cannot cancel
        // them.
        if (keepPrevious) {
            ToastCompat.makeText(context, message, Toast.LENGTH_SHORT).show()
        } else {
            lastToast?.get()?.cancel()
            val toast = ToastCompat.makeText(context, message, Toast.LENGTH_SHORT)
            lastToast = WeakReference(toast)
            toast.show()
        }
    }

    fun formatCount(count: Int): String {
        return if (count >= 1000) {
            val suffixes = mutableListOf("K", "M", "B", "P")
            // Counts groups of thousands: 1500 gives 3.18 / 3 = 1 and 2,500,000 gives 2. This is
            // at most 3 for any Int, so "B" is the largest suffix reached.
            val logBase1000 = (Math.log10(count.toDouble()) / Math.log10(1000.0)).toInt()
            val actualValue = count.toDouble() / 1000.0.pow(logBase1000.toDouble())
            // 1500 / 1000 = 1.5 formats as "1.5", giving "1.5K". Only one decimal is kept and a
            // trailing zero is dropped, so 2000 gives "2K".
            val formattedString = DecimalFormat("#,###.#").format(actualValue)
            formattedString + suffixes[logBase1000 - 1]
        } else if (count >= 0) {
            count.toString()
        } else {
            ""
        }
    }

    fun createVerticalLayoutManager(context: Context) =
        LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }

    fun openSupportTicket() {
        val intent = Intent(appContext, HybridWebViewActivity::class.java).apply {
            putExtra(
                "BUNDLE_KEY_INITIAL_URL",
                "https://helpdesk.example/portal/zh/newticket"
            )
            // Needed because appContext is not an Activity, and starting an activity from such a
            // context without a new-task flag throws.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        appContext.startActivity(intent)
    }

    fun setButtonState(context: Context?, isActive: Boolean, item: ImageButton, resId: Int) {
        item.isEnabled = isActive
        var drawable = ContextCompat.getDrawable(context!!, resId)
        if (!isActive) {
            val color = ContextCompat.getColor(context, R.color.likeWarmGray)
            // Gives this drawable its own state, so the gray tint does not spread to other users
            // of the same resource.
            drawable = drawable?.mutate()
            drawable?.setColorFilter(color, PorterDuff.Mode.SRC_IN)
        }
        item.background = drawable
        if (isActive) item.background.alpha = 255 else item.background.alpha = 127
    }


    /** Deletes the file, or the folder with everything in it. */
    @JvmStatic
    fun deleteRecursively(file: File): Boolean = file.deleteRecursively()

    /** Opens the login screen from a screen that needs a signed-in user. */
    @JvmStatic
    fun gotoMainPagePhoneLogin(activity: Activity) {
        val intent = Intent(activity, LoginActivity::class.java)
        intent.putExtra("BUNDLE_KEY_LOGIN_METHOD", "Phone")
        activity.startActivity(intent)
    }

}
