package albumedit

import albumeditpresenter.AlbumPlayableItemsPresenter
import androidx.fragment.app.Fragment
import app.core.AnalyticsTracker
import app.core.AppPreferences
import javax.inject.Inject

/**
 * The album playable items screen that FragmentInjectorImpl.injectAlbumPlayableItemsFragment
 * injects. It belongs to another version of the app; nothing in this version creates or shows it.
 */
class AlbumPlayableItemsFragment : Fragment(), AlbumPlayableItemsView {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var preferenceManager: AppPreferences

    @Inject lateinit var presenter: AlbumPlayableItemsPresenter
}
