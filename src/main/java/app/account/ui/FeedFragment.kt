/*
 * A Hilt-injected fragment that shows recommended feeds through one delegate adapter assembled in
 * its init block. The init block registers reload, featured-user, loading and see-more delegates
 * along with per-type feed delegates, then builds the adapter once. Every feed-type delegate
 * shares a single configuration. createAdapter hands back that same instance every time.
 */
package app.account.ui

import app.adapter.DelegateAdapter
import app.adapter.DrawFeedDelegateAdapter
import app.adapter.FeaturedUsersDelegate
import app.adapter.LoadingAdapter
import app.adapter.ReloadAdapter
import app.adapter.SeeMoreDelegate
import app.feed.list.RecommendFeedPresenter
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

@AndroidEntryPoint
class FeedFragment : Hilt_FeedFragment() {

    /**
     * Hilt sets this field by injection after construction, so reading it before injection has run
     * throws.
     */
    @Inject
    override lateinit var presenter: RecommendFeedPresenter

    // Built once when the fragment is constructed
    private val adapter: DelegateAdapter

    init {
        // This one config instance is passed to every feed-type delegate below, so they all
        // receive the same four flags.
        val feedConfig = FeedDelegateAdapterConfig(true, true, false, false)

        val builder = DelegateAdapter.Builder()
        builder.addDelegate(ReloadAdapter(this))
        builder.addDelegate(FeaturedUsersDelegate(this))
        builder.addDelegate(LoadingAdapter())
        builder.addDelegate(TextFeedAdapterDelegate(this, feedConfig))
        builder.addDelegate(VideoFeedAdapter(this, feedConfig))
        builder.addDelegate(FeedImageDelegateAdapter(this, feedConfig))
        builder.addDelegate(VenueActivityAdapterDelegate(this, feedConfig))
        builder.addDelegate(RepostFeedAdapter(this, feedConfig))
        builder.addDelegate(PublishFeedAdapter(this, feedConfig))
        builder.addDelegate(LiveAudioFeedAdapter(this, feedConfig))
        builder.addDelegate(PollFeedAdapter(this, feedConfig))
        builder.addDelegate(MerchandiseFeedAdapter(this, feedConfig))
        builder.addDelegate(DrawFeedDelegateAdapter(this, feedConfig))
        builder.addDelegate(SeeMoreDelegate(this))
        adapter = builder.build()
    }

    /**
     * Returns the prebuilt adapter on every call instead of building a new one.
     */
    override fun createAdapter(): DelegateAdapter = adapter
}
