/*
 * Shows a vertical feed list inside the footer-buttons layout and keeps the video rows in step
 * with player progress. The delegate adapter is built once, when the fragment is constructed.
 * onViewCreated attaches it to the header RecyclerView, and showFeeds fills it with the entities
 * that are adapter items. updateVideoData sends a player update only to video view holders now on
 * screen, pairing each holder with the list item at the same position. The view binding is
 * assigned in onCreateView, and onDestroyView detaches the presenter before the base class tears
 * the view down.
 */
package com.lorvinix.lorvinix.view.fragments.feed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.DelegateAdapter
import app.adapter.DrawFeedDelegateAdapter
import app.adapter.LoadingAdapter
import app.adapter.ReloadAdapter
import app.binding.FooterButtonsBinding
import app.callbacks.ViewClickHandler2
import app.core.Entity
import app.feed.list.FeedCallbacks
import app.feed.list.FeedListPresenter
import app.feed.top.FeedSubFragmentBase
import app.feed.top.ProfileView
import app.presenter2.AuditionPlayerContract
import app.support.LoadState
import app.ui.listeners.DispatchClickListener
import app.util.addItemSpacing
import app.util.setVisible
import app.util.setVisibleState
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.utils.viewBindings.LifecycleAwareViewBinding
import com.lorvinix.lorvinix.view.video.VideoPlayerActivity
import dagger.hilt.android.AndroidEntryPoint
import feed.adapter.FeedDelegateAdapterConfig
import feed.adapter.FeedImageDelegateAdapter
import feed.adapter.LiveAudioFeedAdapter
import feed.adapter.MerchandiseFeedAdapter
import feed.adapter.PollFeedAdapter
import feed.adapter.PublishFeedAdapter
import feed.adapter.RepostFeedAdapter
import feed.adapter.TextFeedAdapterDelegate
import feed.adapter.VenueActivityAdapterDelegate
import feed.adapter.VideoFeedAdapter
import javax.inject.Inject

/**
 * Hosts a feed list inside the footer-buttons layout. Every feed delegate below calls back into
 * this fragment, whose BaseFeedFragment handlers pass the feed actions to the injected presenter,
 * the FeedCallbacks.
 */
@AndroidEntryPoint
class VideoFeedFragment :
    FeedSubFragmentBase(),
    ProfileView {

    companion object

    /**
     * Injected by Hilt; _presenter returns it typed as FeedCallbacks, so this contract type is a
     * FeedCallbacks.
     */
    @Inject
    override lateinit var presenter: AuditionPlayerContract
    /**
     * One mode instance is made per fragment, and getFeedParams returns that same object on every
     * call.
     */
    private val feedMode = FeedListPresenter.FeedMode.LimitCountFeedMode()
    /**
     * Assigned in onCreateView; onViewCreated, showState and updateVideoData read it, so they rely
     * on the view already existing.
     */
    private var binding: FooterButtonsBinding by LifecycleAwareViewBinding(null)

    /**
     * Built with the fragment rather than with each view, so the same adapter and its current list
     * are reattached if the view is recreated. Every feed delegate gets this fragment as its
     * callback target and shares the one config.
     */
    private val adapter: DelegateAdapter = run {
        val config = FeedDelegateAdapterConfig(true, true, true, false, false)
        DelegateAdapter.Builder().apply {
            addDelegate(LoadingAdapter())
            addDelegate(ReloadAdapter(this@VideoFeedFragment))
            addDelegate(TextFeedAdapterDelegate(this@VideoFeedFragment, config))
            addDelegate(VideoFeedAdapter(this@VideoFeedFragment, config))
            addDelegate(FeedImageDelegateAdapter(this@VideoFeedFragment, config))
            addDelegate(VenueActivityAdapterDelegate(this@VideoFeedFragment, config))
            addDelegate(RepostFeedAdapter(this@VideoFeedFragment, config))
            addDelegate(PublishFeedAdapter(this@VideoFeedFragment, config))
            addDelegate(LiveAudioFeedAdapter(this@VideoFeedFragment, config))
            addDelegate(PollFeedAdapter(this@VideoFeedFragment, config))
            addDelegate(MerchandiseFeedAdapter(this@VideoFeedFragment, config))
            addDelegate(DrawFeedDelegateAdapter(this@VideoFeedFragment, config))
        }.build()
    }

    /**
     * The root gets true for every state except EMPTY.
     */
    override fun showState(state: LoadState) {
        binding.rootLayout.setVisibleState(state != LoadState.EMPTY)
    }

    override fun updateVideoData(playerData: VideoPlayerActivity.VideoPlayerData) {
        val layoutManager = binding.headerBinding.recyclerView.layoutManager
        // Any layout manager other than a LinearLayoutManager makes this update a no-op.
        val linearLayoutManager = layoutManager as? LinearLayoutManager ?: return
        val firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition()
        val lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition()
        // Example: if positions 3 to 5 are visible, each is visited in turn, and only a position
        // whose holder is a VideoViewHolder and whose currentList item is an AdapterFeed gets
        // updateFeed. With nothing visible, both ends are RecyclerView.NO_POSITION, the single
        // index finds no holder, and nothing changes. An index past the list's end yields null
        // through getOrNull.
        for (index in firstVisibleItemPosition..lastVisibleItemPosition) {
            val holder = binding.headerBinding.recyclerView.findViewHolderForLayoutPosition(index)
            if (holder is VideoFeedAdapter.VideoViewHolder) {
                (adapter.currentList.getOrNull(index) as? VideoFeedAdapter.AdapterFeed)?.let { adapterFeed ->
                    holder.updateFeed(
                        playerData.feed,
                        adapterFeed.content,
                        playerData.currentSecond,
                        playerData.isPlaying
                    )
                }
            }
        }
    }

    override fun getScreenName(): String = ""

    override fun getFeedParams(): FeedListPresenter.FeedMode = feedMode

    override fun onFragmentStart() {
    }

    /**
     * Exposes the injected presenter under the FeedCallbacks type.
     */
    val _presenter: FeedCallbacks
        get() = presenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching to the container; the fragment machinery adds the returned
        // root itself.
        binding = FooterButtonsBinding.bind(inflater.inflate(R.layout.footer_buttons, container, false))
        return binding.rootLayout
    }

    override fun onDestroyView() {
        // Detached before super, so the presenter is released before the base class does its own
        // teardown.
        presenter.onDetach()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Wires the footer so that its button and the action button each dispatch clicks back to
        // this fragment with their own handler code.
        binding.apply {
            buttonControlFooter.apply {
                this.button.setOnClickListener(ViewClickHandler2(this@VideoFeedFragment, ViewClickHandler2.HANDLER_VIDEO_FEED_LIST))
                this.head.title.text = getString(R.string.login_btn_help)
            }
            actionButton.apply {
                setOnClickListener(DispatchClickListener(this@VideoFeedFragment, 16))
                text = getString(R.string.apply_for_video_feed)
            }
        }
        // The list is made visible, laid out vertically and given the fragment's single adapter.
        binding.headerBinding.recyclerView.apply {
            setVisible()
            layoutManager = LinearLayoutManager(baseActivity, RecyclerView.VERTICAL, false)
            addItemSpacing(10, 0, 0, 20, 10)
            adapter = this@VideoFeedFragment.adapter
        }

        // Runs last, after the footer and the list are fully wired.
        presenter.showEmptyState()
    }

    override fun showFeeds(feeds: List<Entity>) {
        // Entities that are not DelegateAdapterItem are dropped, and an empty result clears the
        // list.
        adapter.submitList(feeds.filterIsInstance<app.core.DelegateAdapterItem>())
    }

    override fun hideLoading() {
    }
}
