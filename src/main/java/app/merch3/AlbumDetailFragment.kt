package app.merch3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.ListScreenBinding
import app.mvp.PaginatedContract
import app.ui.list.BaseFragment
import com.lorvinix.lorvinix.model.domain.Merchandise

/**
 * Hilt base of MerchListFragment, a paged list of a user's merchandise: it inflates the list
 * screen, injects the fragment once on attach, attaches the paging presenter while the view
 * exists, loads the first page and asks for the next one when the list nears its end.
 */
abstract class AlbumDetailFragment : BaseFragment<Merchandise>() {

    private lateinit var binding: ListScreenBinding

    /** The presenter that pages the list. */
    abstract fun pagingPresenter(): PaginatedContract

    /** Sets up the list's "more" action; a list without one does nothing here. */
    abstract fun setMoreClickListener()

    /** The binding of the list screen; set once the view is created. */
    fun listBinding(): ListScreenBinding = binding

    override fun injectOnce() {
        if (!injected) {
            injected = true
            (generatedComponent() as MerchListEntryPoint).injectMerchListFragment(this as MerchListFragment)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ListScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setMoreClickListener()
        pagingPresenter().onAttach()
        pagingPresenter().refresh()
    }

    override fun onDestroyView() {
        pagingPresenter().onDetach()
        super.onDestroyView()
    }

    override fun onLoadMore() {
        pagingPresenter().loadNextPage()
    }

    /** The screen was opened without the arguments it needs: it closes. */
    fun onInvalidArguments() {
        closeScreen()
    }
}
