/*
 * Supplies a feed screen with a DelegateAdapter built once per fragment from fourteen delegates:
 * reload, loading, featured users, ten feed delegates and a see-more row. The ten feed delegates
 * share one FeedDelegateAdapterConfig. Every delegate except LoadingAdapter and SeeMoreDelegate
 * receives this fragment. createAdapter hands back that prebuilt adapter, and the presenter is
 * injected as a FeedContract2.
 */
package app.account.ui

import app.adapter.DelegateAdapter
import app.adapter.DrawFeedDelegateAdapter
import app.adapter.FeaturedUsersDelegate
import app.adapter.LoadingAdapter
import app.adapter.ReloadAdapter
import app.adapter.SeeMoreDelegate
import app.feed.list.FeedContract2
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

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class PresenterFragment :
    HiltFragmentWithContext() {
    private val pluginRegistry: DelegateAdapter

    @Inject
    override lateinit var presenter: FeedContract2

    /**
     * Runs at construction, before attach and injection, so delegates get a reference to a
     * fragment that has no context or presenter yet.
     */
    init {
        val config = FeedDelegateAdapterConfig(
            true,
            true,
            false,
            false
        )
        pluginRegistry = DelegateAdapter.Builder()
            .addDelegate(ReloadAdapter(this))
            .addDelegate(LoadingAdapter())
            .addDelegate(FeaturedUsersDelegate(this))
            .addDelegate(TextFeedAdapterDelegate(this, config))
            .addDelegate(VideoFeedAdapter(this, config))
            .addDelegate(FeedImageDelegateAdapter(this, config))
            .addDelegate(VenueActivityAdapterDelegate(this, config))
            .addDelegate(RepostFeedAdapter(this, config))
            .addDelegate(PublishFeedAdapter(this, config))
            .addDelegate(LiveAudioFeedAdapter(this, config))
            .addDelegate(PollFeedAdapter(this, config))
            .addDelegate(MerchandiseFeedAdapter(this, config))
            .addDelegate(DrawFeedDelegateAdapter(this, config))
            .addDelegate(SeeMoreDelegate(null))
            .build()
    }

    /**
     * Every call returns the same instance, so adapter state survives repeated calls.
     */
    override fun createAdapter(): DelegateAdapter = pluginRegistry
}
