package albumedit

import androidx.fragment.app.Fragment
import app.album.ui.AlbumEditPresenter
import app.core.AnalyticsTracker
import app.core.AppPreferences
import javax.inject.Inject

/**
 * The album edit screen that FragmentInjectorImpl.injectAlbumEditFragment injects. It belongs to
 * another version of the app; nothing in this version creates or shows it.
 */
class AlbumEditFragment : Fragment() {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var preferenceManager: AppPreferences

    @Inject lateinit var presenter: AlbumEditPresenter
}
