/*
 * Shows a paginated list of critic reviews and routes taps on it. The injected presenter is also
 * exposed as presenterA for the paging code, and it sends pages back through showItems, which
 * wraps each review as an adapter item. A critic tap opens the critic's user profile as a child
 * fragment. Song taps either go to the presenter or open the song detail with a shared view. A
 * review tap asks the presenter for its feed, which can come back through showReviewFeed.
 * setupViews must run before showItems, because the adapter is created there.
 */
package app.account.ui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.Critic
import com.lorvinix.lorvinix.model.domain.CriticReview
import com.lorvinix.lorvinix.model.domain.Feed
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.view.fragments.feed.FeedDetailFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.adapter.CriticListAdapter
import app.mvp.PaginatedContract
import app.presenter2.CriticReviewContract
import app.support.LoadMoreHelper
import app.support.SpacingItemDecoration
import app.util.addChildFragment
import app.util.isAtTop
import app.lorderio.SongDetailFragment
import app.userprofile2.UserProfileFragment

@AndroidEntryPoint
class CriticReviewsFragment : HiltBaseGenericFragment<CriticReviewFeedView, CriticReviewContract>(),
    CriticReviewFeedView, CriticListAdapter.CriticActionListener {

    @Inject
    override lateinit var presenter: CriticReviewContract

    override fun getScreenName(): String = "Critic reviews"

    /**
     * The same injected presenter, seen only through its paging contract.
     */
    override val presenterA: PaginatedContract
        get() = presenter

    /**
     * Created in setupViews; calling showItems before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var criticReviewAdapter: CriticListAdapter

    override fun setupToolbar() {
        super.setupToolbar()

        binding.toolbarLayout.toolbarContainer.toolbar.title = getString(R.string.title_critic_review)
    }

    override fun setupViews() {
        binding.listLayout.recyclerview.apply {
            layoutManager = LinearLayoutManager(baseActivity, LinearLayoutManager.VERTICAL, false)
            // The fragment is the adapter's action listener, so row taps come back to the
            // on...Click methods below.
            criticReviewAdapter = CriticListAdapter(this@CriticReviewsFragment)
            adapter = criticReviewAdapter

            // One pixel value is used both as the gap between cards and as the list's side
            // padding, so cards get equal margins on all sides.
            val spacing = context.resources.getDimensionPixelOffset(R.dimen.default_card_margin)
            addItemDecoration(SpacingItemDecoration(spacing, 0, 0))
            setPadding(spacing, 0, spacing, 0)
            // Watches this list and calls loadMoreListener; showItems clears its loading flag so
            // the next page can be asked for.
            loadMoreHelper = LoadMoreHelper(onMoreListener = loadMoreListener, recyclerView = this)
        }
    }

    override fun isRecyclerViewAtTop(): Boolean {
        with(binding.listLayout.recyclerview) {
            return isAtTop()
        }
    }

    override fun onPageShown() {
        // Scrolls back to the first item each time the page is shown.
        binding.listLayout.recyclerview.smoothScrollToPosition(0)
    }

    override fun showReviewFeed(feed: Feed) {
        addChildFragment(FeedDetailFragment.Factory.newInstance(feed))
    }

    override fun showItems(items: List<CriticReview>) {
        // submitList replaces the shown list, so items is taken as the whole list so far, not just
        // the newest page.
        criticReviewAdapter.submitList(items.map { CriticListAdapter.CriticItem.CnCriticReviewItem(criticReview = it) })
        // Until this is cleared, the helper does not ask for another page.
        loadMoreHelper.isLoading = false
    }

    override fun onMoreClick() {
    }

    override fun onSongPlayClick(song: Song, animationView: View) {
        // animationView is passed as the shared element for the transition into the song detail.
        addChildFragment(SongDetailFragment.create(song = song), sharedView = animationView)
    }

    override fun onSongClick(song: Song) {
        presenter.playSong(song)
    }

    override fun onCriticClick(critic: Critic) {
        // Opens the profile of the user behind the critic, not a critic-specific screen.
        addChildFragment(UserProfileFragment.newInstance(critic.user))
    }

    override fun onCriticReviewClick(criticReview: CriticReview) {
        // Only the review's feed id is sent; the presenter's result arrives through
        // showReviewFeed.
        presenter.loadReviews(criticReview.feed.id)
    }

    override fun onRetryClick() {}
}
