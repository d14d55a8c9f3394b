package com.lorvinix.lorvinix.view.activity.webview.hybridwebview

import androidx.fragment.app.Fragment
import app.core.AnalyticsTracker
import app.core.AppPreferences
import hybrid.WebviewView
import javax.inject.Inject
import mainpresenter.WebviewPresenter

/**
 * The webview screen that FragmentInjectorImpl.injectWebviewFragment injects. It belongs to
 * another version of the app; nothing in this version creates or shows it.
 */
class WebviewFragment : Fragment(), WebviewView {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var preferenceManager: AppPreferences

    @Inject lateinit var presenter: WebviewPresenter
}
