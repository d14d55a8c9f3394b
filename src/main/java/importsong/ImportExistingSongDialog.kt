package importsong

import androidx.fragment.app.DialogFragment
import app.core.AnalyticsTracker
import app.core.AppPreferences
import importsongpresenter.ImportExistingSongPresenter
import javax.inject.Inject

/**
 * The import existing song dialog that FragmentInjectorImpl.injectImportExistingSongDialog
 * injects. It belongs to another version of the app; nothing in this version creates or shows it.
 */
class ImportExistingSongDialog : DialogFragment(), ImportExistingSongView {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var preferenceManager: AppPreferences

    @Inject lateinit var presenter: ImportExistingSongPresenter
}
