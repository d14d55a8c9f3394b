package followuser

import androidx.fragment.app.DialogFragment
import followuserpresenter.FavoriteSelectionPresenter
import javax.inject.Inject

/**
 * The favorite selection dialog that FragmentInjectorImpl.injectFavoriteSelectionDialog injects.
 * It belongs to another version of the app; nothing in this version creates or shows it.
 */
class FavoriteSelectionDialog : DialogFragment(), FavoriteSelectionView {

    @Inject lateinit var presenter: FavoriteSelectionPresenter
}
