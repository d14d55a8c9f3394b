package app.account.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.ListScreenBinding
import app.mvp.PaginatedContract
import app.paging.OnMoreListener
import com.lorvinix.lorvinix.model.domain.LordeRioMember

/**
 * Base of LordeRioMembersFragment: injected once on attach by [Hilt_LordeRioMembersFragment]. It
 * inflates the toolbar-and-list screen and asks the presenter, when there is one, for the next page
 * once the list nears its end.
 */
abstract class BaseLordeRioMembersFragment : Hilt_LordeRioMembersFragment<LordeRioMember>() {

    lateinit var binding: ListScreenBinding

    /** The listener that the subclass hands to its LoadMoreHelper. */
    val paginationListener: OnMoreListener
        get() = loadMoreListener

    /** The presenter that pages the list, or null while there is none. */
    abstract fun providePresenter(): PaginatedContract?

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ListScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onLoadMore() {
        providePresenter()?.loadNextPage()
    }

    override fun onDestroy() {
        super.onDestroy()
        providePresenter()?.onDetach()
    }
}
