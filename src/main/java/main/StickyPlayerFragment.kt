package main

import androidx.fragment.app.Fragment
import app.core.AnalyticsTracker
import app.core.AppPreferences
import javax.inject.Inject
import mainpresenter.StickyPlayerPresenter

/**
 * The sticky player screen that FragmentInjectorImpl.injectStickyPlayerFragment injects. It
 * belongs to another version of the app; nothing in this version creates or shows it.
 */
class StickyPlayerFragment : Fragment(), StickyPlayerView {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var preferenceManager: AppPreferences

    @Inject lateinit var presenter: StickyPlayerPresenter
}
