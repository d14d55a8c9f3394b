package app.announcements

import com.lorvinix.lorvinix.R
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.AnnouncementAdapter
import app.announcement.AnnouncementPaginatorContract
import app.mvp.PaginatedContract
import app.support.LoadMoreHelper
import app.util.addItemSpacing
import com.lorvinix.lorvinix.model.domain.Announcement
import com.lorvinix.lorvinix.view.activity.webview.hybridwebview.HybridWebViewActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AnnouncementsFragment :
    HiltFragmentBase(),
    AnnouncementView,
    AnnouncementAdapter.AnnouncementListener {
    private lateinit var listAdapter: AnnouncementAdapter

    @Inject
    internal lateinit var presenter: AnnouncementPaginatorContract

    override fun getScreenName() = "Announcements"

    override fun getPresenter(): PaginatedContract<Announcement> = presenter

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

    override fun showItems(list: MutableList<Announcement>) {
        val listItems = mutableListOf<AnnouncementAdapter.AnnouncementListItem>()
        // The header goes first even when the list is empty, so the title row always shows.
        listItems.add(AnnouncementAdapter.AnnouncementListItem.HeaderItem(getString(R.string.label_announcement)))

        listItems.addAll(list.map { AnnouncementAdapter.AnnouncementListItem.AnnouncementItem(it) })

        // The whole list, header included, is rebuilt and submitted on every call.
        listAdapter.submitList(listItems)
        // Cleared only once the new items are handed to the adapter.
        loadMoreHelper.isLoading = false
    }

    override fun onAnnouncementClick(announcement: Announcement) {
        val intent = Intent(baseActivity, HybridWebViewActivity::class.java)
        // Each announcement opens its own page, built from its id.
        intent.putExtra("BUNDLE_KEY_INITIAL_URL", "https://www.musicsite.example/announcement/${announcement.id}/")
        startActivity(intent)
    }
}
