package app.home.inject

import com.lorvinix.lorvinix.view.activity.home.HomeActivity
import com.lorvinix.lorvinix.view.fragments.FragmentContainer
import app.notification3.NotificationFragment
import app.util.addChildFragment

/**
 * type selects the target and argument classes together: 0 needs a HomeActivity and an optional
 * callback, and a mismatch throws at the cast. Other types do nothing.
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
        }
    }
}
