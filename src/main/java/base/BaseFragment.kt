package base

import androidx.fragment.app.Fragment
import app.core.AnalyticsTracker
import baseview.BaseView
import javax.inject.Inject

/**
 * The base screen that FragmentInjectorImpl.injectBaseFragment injects. It belongs to another
 * version of the app; nothing in this version creates or shows it.
 */
open class BaseFragment : Fragment(), BaseView {

    @Inject lateinit var eventTracker: AnalyticsTracker
}
