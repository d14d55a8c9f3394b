package app.playlist4

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.ListScreenBinding
import app.mvp.PaginatedContract
import app.ui.list.BaseFragment

/**
 * Base of the playlist section screen under its Hilt base: it inflates the toolbar-and-list
 * screen, attaches the subclass's presenter once the view exists, asks it for the next page when
 * the list nears its end and detaches it with the view.
 */
abstract class ListScreenFragment<T> : BaseFragment<T>() {

    lateinit var binding: ListScreenBinding

    /** The presenter that pages the list. */
    abstract fun providePresenter(): PaginatedContract

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ListScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        providePresenter().onAttach()
        // The first page is loaded here; later pages come as the list scrolls.
        providePresenter().refresh()
    }

    override fun onLoadMore() {
        providePresenter().loadNextPage()
    }

    override fun onDestroyView() {
        providePresenter().onDetach()
        super.onDestroyView()
    }
}
