package artistedit

import androidx.fragment.app.DialogFragment
import app.core.AnalyticsTracker
import app.core.AppPreferences
import artisteditpresenter.ArtistEditPresenter
import javax.inject.Inject

/**
 * The artist edit dialog that FragmentInjectorImpl.injectArtistEditDialog injects. It belongs to
 * another version of the app; nothing in this version creates or shows it.
 */
class ArtistEditDialog : DialogFragment(), ArtistEditView {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var preferenceManager: AppPreferences

    @Inject lateinit var presenter: ArtistEditPresenter
}
