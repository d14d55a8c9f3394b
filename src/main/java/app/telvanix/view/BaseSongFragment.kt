package app.telvanix.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.ToolbarListScreenBinding
import app.mvp.PaginatedContract
import app.paging.OnMoreListener
import app.ui.list.BaseFragment
import app.util.setGone
import app.util.setVisible
import com.lorvinix.lorvinix.model.domain.TelvaNix
import com.lorvinix.lorvinix.utils.viewBindings.LifecycleAwareViewBinding

/**
 * Base of the paged song screens (Song of the Day): a toolbar titled [title] over a list that
 * the subclass fills in [setupViews]. The presenter is attached once the view exists and asked
 * for the first page; more pages come through [listAdapter] as the list nears its end, and the
 * list's progress, retry and list states follow the presenter.
 */
abstract class BaseSongFragment : BaseFragment<TelvaNix>() {

    var binding: ToolbarListScreenBinding by LifecycleAwareViewBinding<ToolbarListScreenBinding>(null)

    abstract val title: String

    abstract val presenter: PaginatedContract

    /** The load-more listener, under the name the song screens hand to LoadMoreHelper. */
    val listAdapter: OnMoreListener
        get() = loadMoreListener

    /** Whether the list shows its first row; the home tab scrolls up on a second tap only then. */
    abstract override fun isAtTop(): Boolean

    abstract override fun scrollToTop()

    /** Injects the screen once, on its first attach, through its fragment component entry point. */
    override fun injectOnce() {
        if (!injected) {
            injected = true
            (generatedComponent() as app.audition.AuditionInjectorG).injectTopTelvaNixListFragment(this as TelvaNixFragment)
        }
    }

    /** The screen is tracked under its toolbar title. */
    override fun getScreenName(): String = title

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ToolbarListScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun setupToolbar() {
        super.setupToolbar()
        binding.appBar.toolbar.root.title = title
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pull-to-refresh and retry both start over from the first page.
        binding.content.refreshLayout.setOnRefreshListener {
            binding.content.refreshLayout.isRefreshing = false
            presenter.refresh()
        }
        binding.content.recyclerviewRetry.setOnRetryButtonClickListener { presenter.refresh() }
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
        binding.content.recyclerviewRetry.setGone()
        binding.content.recyclerviewEmpty.setGone()
        binding.content.recyclerviewProgress.setVisible()
    }

    /** The last page came back empty: the list stays as it is and the progress goes. */
    override fun showContent() {
        binding.content.recyclerviewProgress.setGone()
        loadMoreHelper.isLoading = false
    }

    override fun showList() {
        binding.content.recyclerviewProgress.setGone()
        binding.content.recyclerviewRetry.setGone()
        binding.content.recyclerview.setVisible()
    }

    override fun showRetry() {
        binding.content.recyclerviewProgress.setGone()
        binding.content.recyclerviewRetry.setVisible()
        // A failed page may be asked for again once the retry shows.
        loadMoreHelper.isLoading = false
    }
}
