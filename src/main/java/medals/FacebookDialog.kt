package medals

import androidx.fragment.app.DialogFragment
import app.core.AnalyticsTracker
import app.core.AppPreferences
import javax.inject.Inject
import medalspresenter.FacebookPresenter

/**
 * The facebook dialog that FragmentInjectorImpl.injectFacebookDialog injects. It belongs to
 * another version of the app; nothing in this version creates or shows it.
 */
class FacebookDialog : DialogFragment(), FacebookView {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var preferenceManager: AppPreferences

    @Inject lateinit var presenter: FacebookPresenter
}
