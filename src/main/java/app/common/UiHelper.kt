package app.common

import android.content.Context
import android.widget.Toast
import java.lang.ref.WeakReference

/** Short messages shown over a screen. */
object UiHelper {
    private var lastMessage: WeakReference<Toast>? = null

    /**
     * Shows [message] as a short toast; with [keepPrevious] false the message this helper showed
     * last is taken down first.
     */
    @JvmStatic
    fun showMessage(context: Context, message: String?, keepPrevious: Boolean) {
        if (!keepPrevious) resetState()
        val toast = Toast.makeText(context, message, Toast.LENGTH_SHORT)
        lastMessage = WeakReference(toast)
        toast.show()
    }

    /** Takes down the message this helper showed last, if it still shows. */
    @JvmStatic
    fun resetState() {
        lastMessage?.get()?.cancel()
        lastMessage = null
    }
}
