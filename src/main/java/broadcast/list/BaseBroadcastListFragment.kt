package broadcast.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.ListScreenBinding
import app.paging.OnMoreListener
import app.ui.list.BaseFragment
import app.util.setGone
import app.util.setVisible
import broadcast.BroadcastPaginatorView
import com.lorvinix.lorvinix.model.domain.Broadcast

/**
 * Base of [BroadcastListFragment] under its Hilt base [InjectableFragmentBase]: it inflates the
 * toolbar-and-list screen, attaches the injected presenter once the view exists and loads the
 * first page, asks for the next page as the list nears its end, and shows the list's progress,
 * retry and list states. Pull-to-refresh and retry start over from the first page.
 */
abstract class BaseBroadcastListFragment : BaseFragment<Broadcast>() {

    lateinit var binding: ListScreenBinding

    abstract var presenter: BroadcastPaginatorView

    /** The load-more listener, under the name the list screen hands to LoadMoreHelper. */
    val listAdapter: OnMoreListener
        get() = loadMoreListener

    /** Whether the list shows its first row at the top. */
    abstract fun isRecyclerViewAtTop(): Boolean

    override fun canScrollUp(): Boolean = !isRecyclerViewAtTop()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ListScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.listLayout.refreshLayout.setOnRefreshListener {
            binding.listLayout.refreshLayout.isRefreshing = false
            presenter.refresh()
        }
        binding.listLayout.recyclerviewRetry.setOnRetryButtonClickListener { presenter.refresh() }
        presenter.onAttach()
        presenter.refresh()
    }

    override fun onDestroyView() {
        presenter.onDetach()
        super.onDestroyView()
    }

    override fun onLoadMore() {
        presenter.loadNextPage()
    }

    override fun showProgress2() {
        binding.listLayout.recyclerviewRetry.setGone()
        binding.listLayout.recyclerviewProgress.setVisible()
    }

    /** The last page came back empty: the list stays as it is and the progress goes. */
    override fun showContent() {
        binding.listLayout.recyclerviewProgress.setGone()
        loadMoreHelper.isLoading = false
    }

    override fun showList() {
        binding.listLayout.recyclerviewProgress.setGone()
        binding.listLayout.recyclerviewRetry.setGone()
        binding.listLayout.recyclerview.setVisible()
    }

    override fun showRetry() {
        binding.listLayout.recyclerviewProgress.setGone()
        binding.listLayout.recyclerviewRetry.setVisible()
        // A failed page may be asked for again once the retry shows.
        loadMoreHelper.isLoading = false
    }
}
