package app.home.inject

import android.app.job.JobParameters
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView
import androidx.room.QueryInterceptorDatabase
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.lorvinix.lorvinix.view.activity.home.HomeActivity
import com.lorvinix.lorvinix.view.fragments.FragmentContainer
import app.notification3.NotificationFragment
import app.util.addChildFragment

/**
 * type selects the target and argument classes together; a mismatch throws at the cast, and
 * unlisted types reach the final branch.
 */
class FragmentTaskRunnable(
    val target: Any?,
    val argument: Any?,
    val type: Int
) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                (target as HomeActivity).apply {
                    // Adds the notification screen to the container whose rootFragment is 0; if
                    // none is found nothing is added, but the callback below still runs.
                    supportFragmentManager.fragments
                        .filterIsInstance<FragmentContainer>()
                        .find { 0 == it.rootFragment }
                        ?.addChildFragment(NotificationFragment())
                    (argument as (() -> Unit)?)?.invoke()
                }
            }
            1 -> ResourcesCompat.FontCallback.a(target as ResourcesCompat.FontCallback, argument as Typeface)
            2 -> {
                AudioRendererEventListener.EventDispatcher.g(
                    target as AudioRendererEventListener.EventDispatcher,
                    argument as Exception
                )
            }
            3 -> {
                SphericalGLSurfaceView.b(target as SphericalGLSurfaceView, argument as SurfaceTexture)
            }
            4 -> {
                QueryInterceptorDatabase.a(target as QueryInterceptorDatabase, argument as String)
            }
            6 -> {
                JobInfoSchedulerService.a(target as JobInfoSchedulerService, argument as JobParameters)
            }
            else -> FragmentStrictMode.a(target as FragmentStrictMode.Policy, argument as Violation)
        }
    }
}
