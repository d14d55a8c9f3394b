package artist

import androidx.fragment.app.Fragment
import artistpresenter.CreatorListPresenter
import javax.inject.Inject

/**
 * The creator list screen that FragmentInjectorImpl.injectCreatorListFragment injects. It belongs
 * to another version of the app; nothing in this version creates or shows it.
 */
class CreatorListFragment : Fragment(), CreatorListView {

    @Inject lateinit var presenter: CreatorListPresenter
}
