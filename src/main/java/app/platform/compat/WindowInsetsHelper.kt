/*
 * Small window-inset utilities: one sets the status-bar icon appearance, the other reports the
 * bottom system-bar inset once through DispatchingListener, with a View extension as shorthand.
 */
package app.platform.compat

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsControllerCompat
import app.ui.BaseActivity

internal object WindowInsetsHelper {
    fun setLightStatusBars(activity: BaseActivity, lightStatusBars: Boolean) {
        val insetsController =
            WindowInsetsControllerCompat(activity.window, activity.window.decorView)
        // true requests dark status-bar icons suited to a light background.
        insetsController.isAppearanceLightStatusBars = lightStatusBars
    }

    fun observeNavigationBarHeight(view: View, onResult: (Int) -> Any?) {
        // Replaces any inset listener already set on the view; onResult's return value is ignored.
        ViewCompat.setOnApplyWindowInsetsListener(
            view,
            DispatchingListener(
                target = onResult,
                payload = view,
                op = 0,
            )
        )
    }
}

/**
 * Extension form of [WindowInsetsHelper.observeNavigationBarHeight] for this view.
 */
fun View.observeNavigationBarHeight(onResult: (Int) -> Any?) =
    WindowInsetsHelper.observeNavigationBarHeight(this, onResult)
