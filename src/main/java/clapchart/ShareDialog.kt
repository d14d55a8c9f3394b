package clapchart

import androidx.fragment.app.DialogFragment
import app.core.AnalyticsTracker
import app.core.AppPreferences
import app.support.ImagePrefetcher
import clappresenter.SharePresenter
import javax.inject.Inject

/**
 * The share dialog that FragmentInjectorImpl.injectShareDialog injects. It belongs to another
 * version of the app; nothing in this version creates or shows it.
 */
class ShareDialog : DialogFragment(), ShareView {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var preferenceManager: AppPreferences

    @Inject lateinit var presenter: SharePresenter

    @Inject lateinit var frescoPrefetchHelper: ImagePrefetcher
}
