package app.ralnovex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.ListScreenBinding
import app.mvp.PaginatedContract
import app.paging.OnMoreListener
import app.ui.list.BaseFragment

/**
 * Base of the toolbar-and-list screens (gigs participated, personal, followed, musicians; popular
 * songs; a user's albums, likes and followers) under their Hilt bases: it inflates the screen, attaches the subclass's presenter once
 * the view exists and asks it for the first page, asks it for the next page when the list nears
 * its end and detaches it with the view.
 */
abstract class PagedListFragment<T> : BaseFragment<T>() {

    lateinit var binding: ListScreenBinding

    /** The presenter that pages the list. */
    abstract fun getPresenter(): PaginatedContract

    /** The load-more listener under the name that the musicians list hands to its LoadMoreHelper. */
    val listAdapterBase: OnMoreListener
        get() = loadMoreListener

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ListScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getPresenter().onAttach()
        getPresenter().refresh()
    }

    override fun onLoadMore() {
        getPresenter().loadNextPage()
    }

    override fun onDestroyView() {
        getPresenter().onDetach()
        super.onDestroyView()
    }
}
