package app.support

import android.content.Context
import app.di3.ComponentHolder

/**
 * The application context and toasts, for code outside any screen. The context is the one the
 * application registers when it starts.
 */
object App {

    @JvmStatic
    val appContext: Context
        get() = requireNotNull(ComponentHolder.appContext) { "The application has not started" }

    @JvmStatic
    fun showToast(context: Context, message: String?, keepPrevious: Boolean) =
        AppHelper.showToast(context, message, keepPrevious)
}
