package main

import androidx.fragment.app.DialogFragment
import app.core.AnalyticsTracker
import app.core.AppPreferences
import chartcomment.EnhanceYourHeatView
import chartcommentpresenter.EnhanceYourHeatPresenter
import javax.inject.Inject

/**
 * The enhance your heat dialog that FragmentInjectorImpl.injectEnhanceYourHeatDialog injects. It
 * belongs to another version of the app; nothing in this version creates or shows it.
 */
class EnhanceYourHeatDialog : DialogFragment(), EnhanceYourHeatView {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var preferenceManager: AppPreferences

    @Inject lateinit var presenter: EnhanceYourHeatPresenter
}
