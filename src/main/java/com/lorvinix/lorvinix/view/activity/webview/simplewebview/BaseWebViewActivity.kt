package com.lorvinix.lorvinix.view.activity.webview.simplewebview

import android.os.Bundle
import app.core.AppPreferences
import app.ui.BaseActivity

/**
 * Base of the screens that show a web page. The page's requests carry the app's language, read
 * from [languageManager]; a reload asked for by the user is counted in the analytics under the
 * screen's name before the subclass loads the page again.
 */
abstract class BaseWebViewActivity : BaseActivity() {

    /** The preferences that hold the app's language. */
    fun languageManager(): AppPreferences = preferenceManager

    /** Subclasses reload their page after calling this. */
    open fun reload() {
        eventTracker?.logEvent("web_view_reload", Bundle().apply { putString("screen", screenName) })
    }
}
