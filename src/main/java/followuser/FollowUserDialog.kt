package followuser

import androidx.fragment.app.DialogFragment
import app.core.AnalyticsTracker
import app.core.AppPreferences
import followuserpresenter.FollowUserPresenter
import javax.inject.Inject

/**
 * The follow user dialog that FragmentInjectorImpl.injectFollowUserDialog injects. It belongs to
 * another version of the app; nothing in this version creates or shows it.
 */
class FollowUserDialog : DialogFragment(), FollowUserView {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var preferenceManager: AppPreferences

    @Inject lateinit var presenter: FollowUserPresenter
}
