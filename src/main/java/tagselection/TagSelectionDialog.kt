package tagselection

import androidx.fragment.app.DialogFragment
import app.core.AnalyticsTracker
import app.core.AppPreferences
import javax.inject.Inject
import tagselectionpresenter.TagSelectionPresenter

/**
 * The tag selection dialog that FragmentInjectorImpl.injectTagSelectionDialog injects. It belongs
 * to another version of the app; nothing in this version creates or shows it.
 */
class TagSelectionDialog : DialogFragment(), TagSelectionView {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var preferenceManager: AppPreferences

    @Inject lateinit var presenter: TagSelectionPresenter
}
