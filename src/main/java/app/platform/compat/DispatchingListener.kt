/*
 * Installed as a one-shot insets listener: target must be a function taking the bottom system-bar
 * inset in pixels, and payload the view the listener sits on; op is never read.
 */
package app.platform.compat

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

// Shared listener implementation: reports the bottom system bar inset once.
internal class DispatchingListener(
    private val target: Any,
    private val payload: Any,
    private val op: Int,
) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, compat: WindowInsetsCompat): WindowInsetsCompat {
        val target = target as (Int) -> Unit
        val payload = payload as View
        val barsInsets = compat.getInsets(WindowInsetsCompat.Type.systemBars())
        target(barsInsets.bottom)
        // Clearing the listener on payload stops later inset passes from calling target again.
        ViewCompat.setOnApplyWindowInsetsListener(payload, null)
        return compat
    }
}
