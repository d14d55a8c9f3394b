/*
 * Shows announcements as a paged list under a header row, and opens a tapped one in a web view
 * screen. The injected presenter is attached and asked to refresh once the view exists, and
 * detached when the view goes away. It loads another page when the list calls onLoadMore. Each
 * showItems call replaces the whole adapter list and then ends the pending load.
 */
package app.announcements

import com.lorvinix.lorvinix.R
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.AnnouncementAdapter
import app.announcement.AnnouncementPaginatorContract
import app.binding.ListScreenBinding
import app.mvp.PaginatedContract
import app.support.LoadMoreHelper
import app.util.addItemSpacing
import com.lorvinix.lorvinix.model.domain.Announcement
import com.lorvinix.lorvinix.view.activity.webview.hybridwebview.HybridWebViewActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AnnouncementsFragment :
    HiltFragmentBase<Announcement>(),
    AnnouncementView,
    AnnouncementAdapter.AnnouncementListener {
    /**
     * Built in setupViews, so showItems and clicks rely on that having run first.
     */
    private lateinit var listAdapter: AnnouncementAdapter

    /** The toolbar-and-list screen; set in onCreateView. */
    lateinit var binding: ListScreenBinding

    /**
     * Supplied by Hilt because the class is an AndroidEntryPoint, so it is set before
     * onViewCreated calls onAttach on it.
     */
    @Inject
    internal lateinit var presenter: AnnouncementPaginatorContract

    override fun getScreenName() = "Announcements"

    /**
     * Hands out the same presenter, typed only as PaginatedContract.
     */
    fun getPresenter(): PaginatedContract = presenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ListScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    /** The list nears its end: the next page of announcements is asked for. */
    override fun onLoadMore() {
        presenter.loadNextPage()
    }

    /** The presenter starts paging once the list exists; the first page loads right away. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onAttach()
        presenter.refresh()
    }

    /**
     * Detaching before super stops the presenter from pushing items into a view that is being torn
     * down.
     */
    override fun onDestroyView() {
        presenter.onDetach()
        super.onDestroyView()
    }

    override fun setupViews() {
        with(binding.listContainer.recyclerView) {
            layoutManager = LinearLayoutManager(context)
            loadMoreHelper = LoadMoreHelper(loadMoreListener, this, 2)
            listAdapter = AnnouncementAdapter(this@AnnouncementsFragment)
            adapter = listAdapter
            addItemSpacing(10, 20, 20, 20, 20)
        }
    }

    override fun setupToolbar() {
        super.setupToolbar()
        with(binding.appBar.toolbarLayout.toolbar) {
            title = resources.getString(R.string.label_announcement)
        }
    }

    override fun showItems(list: List<Announcement>) {
        // The header comes first, so each announcement sits one adapter position after its index
        // in list. An empty list still shows the header.
        val listItems = mutableListOf<AnnouncementAdapter.AnnouncementListItem>()
        listItems.add(AnnouncementAdapter.AnnouncementListItem.HeaderItem(getString(R.string.label_announcement)))

        listItems.addAll(list.map { AnnouncementAdapter.AnnouncementListItem.AnnouncementItem(it) })

        listAdapter.submitList(listItems)
        // Marks the outstanding page request as finished only after its items are submitted.
        loadMoreHelper.isLoading = false
    }

    override fun onAnnouncementClick(announcement: Announcement) {
        val intent = Intent(baseActivity, HybridWebViewActivity::class.java)
        // The announcement id is the last path segment of the page opened, so id 42 ends the path
        // with /announcement/42/.
        intent.putExtra("BUNDLE_KEY_INITIAL_URL", "https://www.musicsite.example/announcement/${announcement.id}/")
        startActivity(intent)
    }
}
