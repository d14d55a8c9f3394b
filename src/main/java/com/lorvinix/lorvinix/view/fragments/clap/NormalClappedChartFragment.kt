package com.lorvinix.lorvinix.view.fragments.clap

import androidx.fragment.app.Fragment
import app.core.AnalyticsTracker
import app.core.AppPreferences
import clapchart.NormalClappedChartView
import clappresenter.NormalClappedChartPresenter
import javax.inject.Inject

/**
 * The normal clapped chart screen that FragmentInjectorImpl.injectNormalClappedChartFragment
 * injects. It belongs to another version of the app; nothing in this version creates or shows it.
 */
class NormalClappedChartFragment : Fragment(), NormalClappedChartView {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var preferenceManager: AppPreferences

    @Inject lateinit var presenter: NormalClappedChartPresenter
}
