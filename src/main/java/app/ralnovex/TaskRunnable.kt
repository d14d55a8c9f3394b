package app.ralnovex

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.lorvinix.lorvinix.view.activity.home.HomeActivity
import com.lorvinix.lorvinix.view.activity.login.LoginActivity

/** Shared runnable; [kind] selects which action is run on [target]. */
class TaskRunnable(private val target: Any?, private val kind: Int) : Runnable {

    /**
     * Each kind casts target to a different type. A mismatched pair throws ClassCastException when
     * run, not when constructed.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val fragment = target as RalnoVexFragment
                // Jumps straight to the second page without animation.
                fragment.binding.ralnoVexFeaturedViewPager.setCurrentItem(1, false)
            }
            1 -> {
                val activity = target as LoginActivity
                // A fresh Home task is started only when no caller awaits a result. NEW_TASK with
                // CLEAR_TASK discards the existing back stack.
                if (activity.callingActivity == null) {
                    val intent = Intent(activity, HomeActivity::class.java)
                    intent.putExtra("USER_LOGIN", true)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    activity.startActivity(intent)
                }
                // When a redirect URI is set, it goes back to the caller as the result data.
                if (activity.redirectUri != null) {
                    val intent = Intent()
                    intent.data = Uri.parse(activity.redirectUri)
                    activity.setResult(Activity.RESULT_OK, intent)
                } else {
                    activity.setResult(Activity.RESULT_OK)
                }
                // Finishes in every case, whether or not Home was started.
                activity.finish()
            }
        }
    }
}
