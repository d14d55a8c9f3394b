/*
 * Shows a song's critic reviews as a paged list in a dialog fragment driven by
 * SongReviewPresenter. onViewCreated reads the song, wires the list and its LoadMoreHelper, and
 * hands the song to the presenter, which renders pages through showReviews and clears the load
 * flag through onLoadMoreFinished. Scrolling near the end and the "more" row both ask the
 * presenter for the next page. Taps on songs, critics and reviews open pages as child fragments.
 * The presenter is detached when the view goes.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.CriticListAdapter
import app.binding.FragmentSongReviewBinding
import app.lorderio.SongDetailFragment
import app.paging.OnMoreListener
import app.presenter2.SongReviewPresenter
import app.support.LoadMoreHelper
import app.ui.listeners.CallbackDispatcher
import app.userprofile2.UserProfileFragment
import app.util.addChildFragment
import com.lorvinix.lorvinix.model.domain.Critic
import com.lorvinix.lorvinix.model.domain.CriticReview
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.utils.viewBindings.LifecycleAwareViewBinding
import com.lorvinix.lorvinix.view.fragments.feed.FeedDetailFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The critic reviews of one song, paged, with the song's name as header. The song comes from the
 * "KEY_SONG" argument; without it the screen closes.
 */
@AndroidEntryPoint
class SongReviewFragment : InjectableDialogFragment(), ReviewView, CriticListAdapter.CriticActionListener {

    @Inject
    lateinit var presenter: SongReviewPresenter

    var binding: FragmentSongReviewBinding by LifecycleAwareViewBinding(null)

    private val adapter = CriticListAdapter(this)

    /**
     * Assigned only in onViewCreated, after the song argument is found, so onLoadMoreFinished must
     * not run before then.
     */
    private lateinit var loadMoreHelper: LoadMoreHelper

    override fun getScreenName(): String = "Song reviews"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSongReviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The return leaves onViewCreated, so without a song neither the list nor the presenter is
        // set up.
        val song = arguments?.getParcelable<Song>("KEY_SONG") ?: run {
            closeScreen()
            return
        }
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(baseActivity)
            adapter = this@SongReviewFragment.adapter
            // The helper gets this fragment as well as the listener.
            loadMoreHelper = LoadMoreHelper(object : OnMoreListener {
                override fun onLoadMore() {
                    // Loads the next page of reviews.
                    presenter.showLoading()
                }
            }, this)
        }
        binding.refresh.setOnRefreshListener(CallbackDispatcher(this, 2))
        // Setting the song builds its paginator and loads the first page.
        presenter.showSongRemoved(song)
    }

    override fun onDestroyView() {
        // Detached before super, while this fragment's view is still in place.
        presenter.onDetach()
        super.onDestroyView()
    }

    override fun onFragmentStart() {
        // Runs on every start, so pull-to-refresh is enabled again each time the screen shows.
        binding.refresh.isEnabled = true
    }

    override fun showReviews(items: List<CriticListAdapter.CriticItem>) {
        adapter.submitList(items)
    }

    override fun onLoadMoreFinished() {
        // Clearing the flag lets the helper ask for the next page once the list nears its end
        // again.
        loadMoreHelper.isLoading = false
    }

    override fun onMoreClick() {
        presenter.showLoading()
    }

    override fun onSongPlayClick(song: Song, animationView: View) {
        // The tapped view goes along with the detail page.
        addChildFragment(SongDetailFragment.create(song = song), view = animationView)
    }

    override fun onSongClick(song: Song) {
        presenter.showSongAdded(song)
    }

    override fun onCriticClick(critic: Critic) {
        addChildFragment(UserProfileFragment.newInstance(critic.user))
    }

    override fun onCriticReviewClick(criticReview: CriticReview) {
        addChildFragment(FeedDetailFragment.newInstance(criticReview.feed))
    }

    override fun onRetryClick() {
        presenter.showError()
    }
}
