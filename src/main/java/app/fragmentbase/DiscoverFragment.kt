/*
 * Builds the Discover home screen as one vertical scroll of sections and leaves their content to
 * an injected DiscoverView presenter. The sections are a banner pager, a campaign header, the
 * telvaNix panel, venue activities, recommended songs, followed artists' releases, playlist
 * sections, recommended users, critic reviews, featured comments and audition events.
 * onViewCreated caches each section's list, retry button and progress bar, builds its adapter and
 * only then calls presenter.onAttach. After that the presenter pushes a LoadState to each
 * section's state method and its data to a matching show method. Taps go back to the presenter,
 * open a child fragment through addChildFragment, or open the in-app web view. A Handler rotates
 * the banner pager until showEndOfList clears its queue.
 */
package app.fragmentbase

import app.adapter.AuditionEventAdapter
import app.adapter.BannerPagerAdapter
import app.adapter.CommentListAdapter
import app.adapter.CriticListAdapter
import app.adapter.ItemListController
import app.adapter.UserCardAdapter
import app.account.ui.BaseNavigationFragment
import app.account.ui.CriticReviewsFragment
import app.ads.AdPlacer
import app.ads.AdType
import app.activity2.PlayableDetailFragment
import app.adapters.PlayableListFragment
import app.callback.BannerIntentListener
import app.clap.ui.ClapCollectionFragment
import app.clap.ui.ClapHistoryFragment
import app.common.callback.VenueActivityFragment
import app.comments.ui.ChildCommentFragment
import app.comments.ui.CommentFragment
import app.core.CurrentUserManager
import app.core.RecommendScope
import app.core.Route
import app.core.SongSort
import app.core.SongsFilterKey
import app.feed.DiscoverView
import app.lorderio.SongDetailFragment
import app.hilt.listfragment.GiveawayListFragment
import app.merch.FentaNiaAdapter
import app.playlist4.FentaNiaFragment
import app.recommend.RecommendSongsFragment
import app.songs.UserSongsFragment
import app.support.LoadMoreHelper
import app.support.LoadState
import app.support.SpacingItemDecoration
import app.timetable.TimetableFragment
import app.ui.getLordeRioUserExtra
import app.ui.listener2.ReloadListener
import app.userprofile2.UserProfileFragment
import app.util.addChildFragment
import app.util.applyHorizontalPadding
import app.util.applyStatusBarPadding
import app.util.dpToPxInt
import app.util.formatDate
import app.util.gone
import app.util.invisible
import app.util.isAtTop
import app.util.onTouchListener
import app.util.setMargins
import app.util.time.DatePattern
import app.util.visible
import app.venue.VenueActivityAdapter
import com.giphy.sdk.ui.utils.px
import com.google.android.material.button.MaterialButton
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.databinding.FragmentDiscoverBinding
import com.lorvinix.lorvinix.model.domain.Album
import com.lorvinix.lorvinix.model.domain.Announcement
import com.lorvinix.lorvinix.model.domain.AuditionEvent
import com.lorvinix.lorvinix.model.domain.Banner
import com.lorvinix.lorvinix.model.domain.Campaign
import com.lorvinix.lorvinix.model.domain.Comment
import com.lorvinix.lorvinix.model.domain.CommentableItem
import com.lorvinix.lorvinix.model.domain.Critic
import com.lorvinix.lorvinix.model.domain.CriticReview
import com.lorvinix.lorvinix.model.domain.Feed
import com.lorvinix.lorvinix.model.domain.Genre
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.domain.Playlist
import com.lorvinix.lorvinix.model.domain.FentaNia
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.model.domain.VenueActivity
import com.lorvinix.lorvinix.model.domain.giveaway.Giveaway
import com.lorvinix.lorvinix.model.entity.PlayableList
import com.lorvinix.lorvinix.utils.viewBindings.LifecycleAwareViewBinding
import com.lorvinix.lorvinix.view.CatchMoveHorizontalRecyclerView
import com.lorvinix.lorvinix.view.activity.home.HomeActivity
import com.lorvinix.lorvinix.view.activity.webview.hybridwebview.HybridWebViewActivity
import com.lorvinix.lorvinix.view.fragments.feed.FeedDetailFragment
import com.lorvinix.lorvinix.view.widget.SVSwipeRefreshLayout
import dagger.hilt.android.AndroidEntryPoint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/**
 * Passes itself as the listener to every adapter it builds, so each row's taps come back to the
 * override methods below.
 */
@AndroidEntryPoint
class DiscoverFragment : PlayableItemFragmentBase(), HomeView, BannerIntentListener, UserCardAdapter.Listener,
    FentaNiaAdapter.FentaNiaListener, VenueActivityAdapter.VenueAdapterListener,
    AuditionEventAdapter.OnAuditionEventClickListener, ItemListController.Listener,
    CommentListAdapter.CommentActionListener, CriticListAdapter.CriticActionListener, ReloadListener {

    /**
     * Adapter for the venue activity row in the moreState layout; showRalnoVex fills it and
     * setRalnoVexState empties it when loading starts.
     */
    private lateinit var ralnoVexAdapter: VenueActivityAdapter
    /**
     * Song shelf for the recommended songs row in the retryState layout, built by songShelf;
     * showFavorites fills it and showFeedStatus empties it on PREPAREING.
     */
    private lateinit var recommendAdapter: ItemListController
    /**
     * Song shelf for the followed artists' releases row; showSongs fills it and setSongState
     * empties it on PREPAREING.
     */
    private lateinit var followingReleasesAdapter: ItemListController
    /**
     * Critic reviews row adapter, fed mapped CriticItem wrappers by showCriticReviews.
     */
    private lateinit var criticReviewAdapter: CriticListAdapter
    private lateinit var featureCommentAdapter: CommentListAdapter
    private lateinit var featuredAuditionEventAdapter: AuditionEventAdapter
    /**
     * Paging helpers, one for each paged row, each tied to its RecyclerView in onViewCreated; the
     * matching show method clears isLoading once results arrive.
     */
    private lateinit var loadMoreCriticReviewHelper: LoadMoreHelper
    private lateinit var loadMoreFeatureCommentHelper: LoadMoreHelper
    private lateinit var loadMoreRecommendUserHelper: LoadMoreHelper
    private lateinit var loadMoreFentaNiaHelper: LoadMoreHelper

    /**
     * Nullable because it is only read back from the RecyclerView after the adapter is set; its
     * sections list is changed in place rather than through submitList.
     */
    private var fentaNiaAdapter: FentaNiaAdapter? = null
    /**
     * Handler of the latest banner rotator started by showRefreshing; showEndOfList and page
     * scroll events clear its queue.
     */
    private var pageHandler: Handler? = null

    /**
     * Receives user intents and drives every section; onAttach is called at the end of
     * onViewCreated and onDetach in onDestroyView.
     */
    @Inject
    lateinit var presenter: DiscoverView

    @Inject
    lateinit var currentUserManager: CurrentUserManager

    /**
     * Pull-to-refresh wrapper, looked up by id; the banner pager disables it while being dragged
     * so a sideways swipe does not start a refresh.
     */
    private var refreshLayout: SVSwipeRefreshLayout? = null
    private var bannerPager: ViewPager? = null
    private var bannerAdapter: BannerPagerAdapter? = null
    private var retryButton: Button? = null
    private var loadingProgressBar: ProgressBar? = null
    /**
     * Cached list-section views for each row; the state methods toggle them with safe calls, so a
     * toggle does nothing while a reference is unset.
     */
    private var ralnoVexRecyclerView: CatchMoveHorizontalRecyclerView? = null
    private var ralnoVexRetryButton: MaterialButton? = null
    private var ralnoVexProgressBar: ProgressBar? = null
    private var recommendRecyclerView: CatchMoveHorizontalRecyclerView? = null
    private var recommendRetryButton: MaterialButton? = null
    private var recommendProgressBar: ProgressBar? = null

    private var playlistSectionsRecyclerView: CatchMoveHorizontalRecyclerView? = null
    private var playlistSectionsProgressBar: ProgressBar? = null
    private var playlistSectionsRetryButton: MaterialButton? = null

    private var criticReviewsRecyclerView: CatchMoveHorizontalRecyclerView? = null
    private var criticReviewsProgressBar: ProgressBar? = null
    private var criticReviewsRetryButton: MaterialButton? = null

    private var featureCommentsRecyclerView: CatchMoveHorizontalRecyclerView? = null
    private var featureCommentsProgressBar: ProgressBar? = null
    private var featureCommentsRetryButton: MaterialButton? = null

    private var recommendUsersRecyclerView: CatchMoveHorizontalRecyclerView? = null
    private var recommendUsersRetryButton: MaterialButton? = null
    private var recommendUsersProgressBar: ProgressBar? = null

    private var auditionEventsRecyclerView: CatchMoveHorizontalRecyclerView? = null
    private var auditionEventsRetryButton: MaterialButton? = null
    private var auditionEventsProgressBar: ProgressBar? = null

    // region Listeners
    private val userCardAdapter = UserCardAdapter(this, UserCardAdapter.UserCardAdapterConfig(true))
    /**
     * Load-more callbacks handed to the LoadMoreHelper instances. The lambdas read presenter only
     * when invoked, so it is fine that they are built before injection.
     */
    private val criticReviewLoadListener = { presenter.loadMoreCriticReviews() }
    private val featureCommentLoadListener = { presenter.loadMoreFeatureComments() }
    private val recommendUsersLoadListener = { presenter.loadMoreRecommendUsers() }
    private val fentaNiaLoadListener = { presenter.loadMorePlaylistSections() }
    /**
     * Places the small and large ad banners into their slots in onViewCreated.
     */
    private val adsManager = AdPlacer()
    // endregion

    private var binding: FragmentDiscoverBinding by LifecycleAwareViewBinding(this)

    /**
     * Reports the fixed name held in the companion object.
     */
    override fun getScreenName() = SCREEN_NAME

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container, since the fragment manager attaches the
        // returned root itself.
        binding = FragmentDiscoverBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Detaches the presenter first, then cancels any queued banner rotation so the posted
        // runnables do not keep moving the pager after the view is gone.
        presenter.onDetach()
        showEndOfList()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Campaigns are reloaded on every resume, not only on first view creation, so the header
        // reflects the latest campaign after returning to the screen.
        presenter.reloadCampaigns()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pads the scroll view below the status bar.
        baseActivity.applyStatusBarPadding(binding.contentScrollView)

        refreshLayout = view.findViewById<View>(R.id.fragment_discover_swiperefresh_layout) as SVSwipeRefreshLayout

        // Create Venue Activity bindings and customize accordingly
        with(binding.moreState) {
            // The moreState layout hosts the venue activity row; its list, retry button and
            // progress bar are cached for setRalnoVexState.
            with(listSection) {
                ralnoVexRecyclerView = recyclerView
                ralnoVexRetryButton = actionButton
                ralnoVexProgressBar = progressBar
            }
            with(headerSection) {
                // The more button and the header title both open the full venue activity list
                // through the presenter.
                moreBtn.setOnClickListener { presenter.openRalnoVex() }
                head.apply {
                    title.text = getString(R.string.home_nearby_more_title)
                    setOnClickListener { presenter.openRalnoVex() }
                    setOnTouchListener(onTouchListener)
                }
            }
        }

        // Venue activities scroll horizontally; this adapter is the one showRalnoVex and
        // setRalnoVexState use.
        with(binding.moreState.listSection.recyclerView) {
            visible()
            layoutManager = LinearLayoutManager(baseActivity, LinearLayoutManager.HORIZONTAL, false)
            ralnoVexAdapter = VenueActivityAdapter(this@DiscoverFragment)
            adapter = ralnoVexAdapter
            applyHorizontalPadding(10, 10, 0, 20)
        }

        // Create Recommend bindings and customize accordingly
        with(binding.retryState) {
            // The retryState layout hosts the recommended songs row; its header opens the songs
            // filter screen.
            with(listSection) {
                recommendRecyclerView = recyclerView
                recommendRetryButton = actionButton
                recommendProgressBar = progressBar
            }
            with(headerSection) {
                moreBtn.setOnClickListener { openSongsFilter() }
                head.apply {
                    title.text = getString(R.string.home_recommend_title)
                    setOnClickListener { openSongsFilter() }
                    setOnTouchListener(onTouchListener)
                }
            }
        }

        // Create Playlist Section bindings and customize accordingly
        with(binding.progressState) {
            // The progressState layout hosts the playlist sections; it has no more button and its
            // header is not clickable.
            with(listSection) {
                playlistSectionsRecyclerView = recyclerView
                playlistSectionsRetryButton = actionButton
                playlistSectionsProgressBar = progressBar
            }
            with(headerSection) {
                moreBtn.gone()
                head.title.text = getString(R.string.home_fentania_title)
            }
        }

        // Create User Recommend bindings and customize accordingly
        with(binding.footerState) {
            // The footerState layout hosts the recommended users row, whose header opens the full
            // recommend list.
            with(listSection) {
                recommendUsersRecyclerView = recyclerView
                recommendUsersRetryButton = actionButton
                recommendUsersProgressBar = progressBar
            }
            with(headerSection) {
                moreBtn.setOnClickListener { presenter.openRecommendUsers() }
                head.apply {
                    title.text = getString(R.string.home_recommend_users_title)
                    setOnClickListener { presenter.openRecommendUsers() }
                    setOnTouchListener(onTouchListener)
                }
            }
        }

        // Create Critic Reviews bindings and customize accordingly
        with(binding.emptyState) {
            // The emptyState layout hosts critic reviews; header taps go to onMoreClick, and
            // unlike the rows above no touch listener is set on the head.
            with(listSection) {
                criticReviewsRecyclerView = recyclerView
                criticReviewsRetryButton = actionButton
                criticReviewsProgressBar = progressBar
            }
            with(headerSection) {
                moreBtn.setOnClickListener { onMoreClick() }
                head.apply {
                    title.text = getString(R.string.home_critic_reviews)
                    setOnClickListener { onMoreClick() }
                }
            }
        }

        // Create Feature Comments bindings and customize accordingly
        with(binding.errorState) {
            // The errorState layout hosts the featured comments row, with no more button.
            with(listSection) {
                featureCommentsRecyclerView = recyclerView
                featureCommentsRetryButton = actionButton
                featureCommentsProgressBar = progressBar
            }
            with(headerSection) {
                moreBtn.gone()
                head.title.text = getString(R.string.feature_comment_header)
            }
        }

        // Create Audition Event bindings and customize accordingly
        with(binding.loadingState) {
            // The loadingState layout hosts audition events; only the more button opens the list,
            // since the header title gets no click listener.
            with(listSection) {
                auditionEventsRecyclerView = recyclerView
                auditionEventsRetryButton = actionButton
                auditionEventsProgressBar = progressBar
            }
            with(headerSection) {
                moreBtn.setOnClickListener { presenter.openAuditionEvents() }
                head.title.text = getString(R.string.feature_audition_header)
            }
        }

        // RecyclerViews
        recommendAdapter = songShelf(binding.retryState.listSection.recyclerView)

        // The followed artists' new releases, laid out as the recommended songs are.
        with(binding.followingReleases) {
            // The followed artists' releases header has no more button; its list shares
            // songShelf's layout with the recommended songs row.
            with(headerSection) {
                moreBtn.gone()
                head.title.text = getString(R.string.account_music_new_releases_title)
            }
            followingReleasesAdapter = songShelf(listSection.recyclerView)
        }

        with(binding.emptyState.listSection.recyclerView) {
            visible()
            layoutManager = LinearLayoutManager(baseActivity, LinearLayoutManager.HORIZONTAL, false)
            applyHorizontalPadding(10, 10, 0, 20)
            // Snaps one review card at a time into place when a fling ends.
            PagerSnapHelper().attachToRecyclerView(this)
            criticReviewAdapter = CriticListAdapter(this@DiscoverFragment)
            adapter = criticReviewAdapter
            // Passes an extra argument of 2 to this helper only; the other helpers use the
            // constructor's defaults.
            loadMoreCriticReviewHelper =
                LoadMoreHelper(criticReviewLoadListener, this, 2)
        }

        with(binding.errorState.listSection.recyclerView) {
            visible()
            layoutManager = LinearLayoutManager(baseActivity, LinearLayoutManager.HORIZONTAL, false)
            // The adapter is created inline and cast back below to fill the lateinit field that
            // showFeatureComments and showCampaignStatus use.
            adapter = CommentListAdapter(this@DiscoverFragment)
            loadMoreFeatureCommentHelper = LoadMoreHelper(featureCommentLoadListener, this)
            applyHorizontalPadding(10, 10, 0, 20)
            PagerSnapHelper().attachToRecyclerView(this)
            featureCommentAdapter = adapter as CommentListAdapter
        }

        with(binding.footerState.listSection.recyclerView) {
            visible()
            layoutManager = LinearLayoutManager(baseActivity, LinearLayoutManager.HORIZONTAL, false)
            // Reuses the UserCardAdapter built with the fragment, so showUsers and
            // showBannerStatus keep working on the same instance.
            adapter = userCardAdapter
            loadMoreRecommendUserHelper = LoadMoreHelper(recommendUsersLoadListener, this)
            applyHorizontalPadding(10, 10, 0, 20)
        }

        with(binding.loadingState.listSection.recyclerView) {
            visible()
            layoutManager = LinearLayoutManager(baseActivity, LinearLayoutManager.HORIZONTAL, false)
            // Each audition card spans the screen minus a 40.px inset: with a 1080-pixel screen
            // and 40.px equal to 120, cards are 960 pixels wide.
            val screenWidth = context.resources.displayMetrics.widthPixels
            val cardWidth = screenWidth - 40.px
            featuredAuditionEventAdapter = AuditionEventAdapter(this@DiscoverFragment, cardWidth)
            adapter = featuredAuditionEventAdapter
            applyHorizontalPadding(10, 10, 0, 20)
            PagerSnapHelper().attachToRecyclerView(this)
        }

        with(binding.progressState.listSection.recyclerView) {
            visible()
            // The playlist sections stack vertically; side margins are zeroed and replaced by
            // padding of the dimen_10 offset on both sides.
            setMargins(left = 0, right = 0)
            layoutManager = LinearLayoutManager(baseActivity, LinearLayoutManager.VERTICAL, false)
            adapter = FentaNiaAdapter(this@DiscoverFragment, currentUserManager)
            val offset = context.resources.getDimensionPixelOffset(R.dimen.dimen_10)
            val itemDecoration = SpacingItemDecoration(0, 0, offset)
            addItemDecoration(itemDecoration)
            setPadding(offset, 0, offset, 0)
            loadMoreFentaNiaHelper = LoadMoreHelper(fentaNiaLoadListener, this)
            // Kept as a nullable field so setLoadState and showPlaylistSections can change its
            // sections list.
            fentaNiaAdapter = adapter as FentaNiaAdapter
        }

        // Initiate custom banner view pager
        bannerPager = view.findViewById<View>(R.id.view_banner_pager) as ViewPager
        // Retry button and progress bar for the banner pager, toggled by showBannerLoadState.
        retryButton = view.findViewById<View>(R.id.button_retry) as Button
        loadingProgressBar = view.findViewById<View>(R.id.progress_banner) as ProgressBar

        // Initiate telvaNix
        with(binding) {
            val date = Date()
            // The month name is always formatted with the English locale, whatever the device
            // language; the day part comes from formatDate with DatePattern.DAY.
            val month = SimpleDateFormat("MMMM", Locale.ENGLISH).format(date)
            telvaNixLayout.title.text = month + " " + date.formatDate(DatePattern.DAY)
            // A fixed transition name on the cover, which showSong passes to openSongDetail as the
            // shared view.
            telvaNixLayout.cover.transitionName = "SOD_COVER"
            songPanel.head.title.text = resources.getString(R.string.songs_spotlight)
            // Both the more button and the whole spotlight panel open the songs spotlight.
            songPanel.moreBtn.setOnClickListener { presenter.openSongsSpotlight() }
            songPanel.root.setOnClickListener { presenter.openSongsSpotlight() }
            infoHeader.text.text = getString(R.string.home_feature_title)
            // The feature header's title opens notifications and its button opens search.
            infoHeader.head.setOnClickListener { presenter.openNotifications() }
            infoHeader.button.setOnClickListener { presenter.openSearch() }
        }

        // Hands the refresh layout this fragment's child fragment manager.
        refreshLayout?.rootChildFragmentManager = childFragmentManager
        adsManager.placeAd(binding.discoverAdsSmall, AdType.BANNER_SMALL)
        adsManager.placeAd(binding.discoverAdsLarge, AdType.BANNER_LARGE)

        // Setup the pager
        if (bannerPager != null) {
            // The pager starts with an empty banner list; showBanners later replaces its contents
            // in place, and actionHandler routes taps to onBannerClicked.
            val bannerAdapterLocal = BannerPagerAdapter()
            bannerAdapterLocal.actionHandler = this@DiscoverFragment
            bannerAdapterLocal.banners = ArrayList<Banner>()
            bannerPager!!.adapter = bannerAdapterLocal
        }

        if (bannerPager != null) {
            // PAGE_MARGIN is in dp and is converted to pixels for the gap between banner pages.
            bannerPager!!.pageMargin = requireContext().dpToPxInt(PAGE_MARGIN)
        }

        // Keeps a typed reference to the adapter for showBanners.
        bannerAdapter = bannerPager?.adapter as BannerPagerAdapter

        // A pull-to-refresh asks the presenter to reload; refreshChildren also stops the spinner.
        refreshLayout!!.setOnRefreshListener {
            presenter.refresh()
        }

        // Comes after every adapter and helper is assigned: the state and show methods read
        // lateinit fields, which throw if read before assignment.
        presenter.onAttach()
        // The campaign header stays hidden until setCommentState reports FETCHED.
        binding.header.root.gone()
        // Each navigation key in the arguments opens its child fragment and is then cleared, so
        // recreating the view does not open it again. Several keys present at once open in the
        // order listed here.
        arguments?.apply {
            (getParcelable<Parcelable>("SONG_KEY") as Song?)?.also {
                // Opens the song detail screen and removes the song from the arguments.
                addChildFragment(SongDetailFragment.newInstance(it))
                arguments?.putParcelable("SONG_KEY", null)
            }
            (getParcelable<Parcelable>("PLAYLIST_KEY") as Playlist?)?.also {
                addChildFragment(PlayableListFragment.newInstance(it))
                arguments?.putParcelable("PLAYLIST_KEY", null)
            }
            (getParcelable<Parcelable>("ALBUM_KEY") as Album?)?.also {
                addChildFragment(PlayableListFragment.newInstance(it))
                arguments?.putParcelable("ALBUM_KEY", null)
            }
            (getParcelable<Parcelable>("USER_KEY") as User?)?.also {
                addChildFragment(UserProfileFragment.newInstance(it, null))
                arguments?.putParcelable("USER_KEY", null)
            }
            ((if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getLordeRioUserExtra() else getParcelable<Parcelable>("FAN_CLUB_KEY")) as User?)?.also {
                addChildFragment(
                    UserProfileFragment.newInstance(it, UserProfileFragment.Companion.NavigationHint.OPEN_FAN_CLUB)
                )
                arguments?.putParcelable("FAN_CLUB_KEY", null)
            }
            (getParcelable<Parcelable>("SONG_LIST_KEY") as User?)?.also {
                addChildFragment(UserSongsFragment.newInstance(it))
                arguments?.putParcelable("SONG_LIST_KEY", null)
            }
            (getParcelable<Parcelable>("PLAYLIST_SECTION_KEY") as FentaNia?)?.also {
                addChildFragment(FentaNiaFragment.newInstance(it))
                arguments?.putParcelable("PLAYLIST_SECTION_KEY", null)
            }
            (getParcelable<Parcelable>("COMMENTABLEITEM_KEY") as CommentableItem?)?.also {
                // If we have set parent comment data here,
                // open the child comment fragment directly.
                val parentComment = arguments?.getParcelable<Parcelable>("PARENT_COMMENT_KEY") as Comment?
                if (parentComment == null) {
                    // Without a parent comment the item's top-level comment list opens; with one,
                    // the replies screen opens and both keys are cleared.
                    addChildFragment(CommentFragment.newInstance(it))
                } else {
                    addChildFragment(ChildCommentFragment.newInstance(it, parentComment))
                    arguments?.putParcelable("PARENT_COMMENT_KEY", null)
                }
                arguments?.putParcelable("COMMENTABLEITEM_KEY", null)
            }
            (getParcelable<Parcelable>("VENUE_ACTIVITY_KEY") as VenueActivity?)?.also {
                addChildFragment(VenueActivityFragment.newInstance(it))
                arguments?.putParcelable("VENUE_ACTIVITY_KEY", null)
            }
            (getParcelable<Parcelable>("FEED_KEY") as Feed?)?.also {
                addChildFragment(FeedDetailFragment.newInstance(it))
                arguments?.putParcelable("FEED_KEY", null)
            }
            // Bundle.getBoolean returns false for a missing key, so these flag screens open only
            // when the flag was set to true.
            if (getBoolean("GIVEAWAY_KEY")) {
                addChildFragment(GiveawayListFragment())
                arguments?.putBoolean("GIVEAWAY_KEY", false)
            }
            if (getBoolean("CLAP_COLLECTION_KEY")) {
                // The clap collection screen is given an empty arguments Bundle rather than none.
                addChildFragment(ClapCollectionFragment().apply {
                    arguments = Bundle()
                })
                arguments?.putBoolean("CLAP_COLLECTION_KEY", false)
            }
            if (getBoolean("CLAP_HISTORY_KEY")) {
                addChildFragment(ClapHistoryFragment())
                arguments?.putBoolean("CLAP_HISTORY_KEY", false)
            }
            // The timetable key holds a string, passed straight to the timetable screen and then
            // set to null.
            getString("TIMETABLE_KEY")?.also {
                addChildFragment(TimetableFragment.newInstance(it))
                arguments?.putString("TIMETABLE_KEY", null)
            }
        }
    }

    /**
     * Lifecycle hooks required by the base type or interfaces that need no work on this screen.
     */
    override fun onFragmentStart() {
    }

    override fun onReloadRequested() = Unit

    fun onItemsLoaded() {
    }

    fun refreshAds() {
    }

    /**
     * True when the content scroll view shows its top.
     */
    fun isContentAtTop(): Boolean = binding.contentScrollView.isAtTop()

    /**
     * Scrolls the content back to the top whenever the page is shown.
     */
    override fun onPageShown() = binding.contentScrollView.smoothScrollTo(0, 0)

    /**
     * Drives the banner pager's loading, content and retry views. PREPAREING is what hides the
     * retry button; FETCHED leaves it as it is.
     */
    override fun showBannerLoadState(state: LoadState) {
        when (state) {
            LoadState.PREPAREING -> {
                bannerPager?.invisible()
                loadingProgressBar?.visible()
                retryButton?.gone()
            }
            LoadState.FETCHED -> {
                bannerPager?.visible()
                loadingProgressBar?.gone()
            }
            LoadState.ERROR -> {
                bannerPager?.invisible()
                loadingProgressBar?.gone()
                retryButton?.visible()
                // Retry reloads only the banners.
                retryButton?.setOnClickListener { presenter.loadBanners() }
            }
            else -> {}
        }
    }

    /**
     * Drives the critic reviews row's loading, content and retry views.
     */
    override fun setPlayerState(state: LoadState) {
        when (state) {
            LoadState.ERROR -> {
                criticReviewsProgressBar?.gone()
                criticReviewsRecyclerView?.invisible()
                criticReviewsRetryButton?.visible()
                criticReviewsRetryButton?.setOnClickListener { presenter.loadCriticReviews() }
            }
            LoadState.PREPAREING -> {
                criticReviewsProgressBar?.visible()
                criticReviewsRetryButton?.gone()
                criticReviewsRecyclerView?.invisible()
                // Empties the list at the start of a load so stale reviews are not shown beside
                // the spinner.
                criticReviewAdapter.submitList(null)
            }
            LoadState.FETCHED -> {
                criticReviewsProgressBar?.gone()
                criticReviewsRetryButton?.gone()
                criticReviewsRecyclerView?.visible()
            }
            else -> {}
        }
    }

    /**
     * Drives the audition events row; PREPAREING empties its list first.
     */
    override fun setAuditionEventState(state: LoadState) {
        when (state) {
            LoadState.PREPAREING -> {
                featuredAuditionEventAdapter.submitList(emptyList())
                auditionEventsRetryButton?.gone()
                auditionEventsProgressBar?.visible()
                auditionEventsRecyclerView?.invisible()
            }
            LoadState.FETCHED -> {
                auditionEventsRetryButton?.gone()
                auditionEventsProgressBar?.gone()
                auditionEventsRecyclerView?.visible()
            }
            LoadState.ERROR -> {
                auditionEventsRetryButton?.visible()
                auditionEventsProgressBar?.gone()
                auditionEventsRecyclerView?.invisible()
                auditionEventsRetryButton?.setOnClickListener { presenter.loadAuditionEvents() }
            }
            LoadState.EMPTY -> {
                // EMPTY hides the whole section; no other branch changes the section root's
                // visibility.
                binding.loadingState.root.gone()
            }
            else -> {}
        }
    }

    /**
     * Drives the playlist sections' loading, content and retry views.
     */
    override fun setLoadState(state: LoadState) {
        when (state) {
            LoadState.ERROR -> {
                playlistSectionsProgressBar?.gone()
                playlistSectionsRetryButton?.visible()
                playlistSectionsRecyclerView?.invisible()
                playlistSectionsRetryButton?.setOnClickListener { presenter.loadPlaylistSections() }
            }
            LoadState.PREPAREING -> {
                playlistSectionsProgressBar?.visible()
                playlistSectionsRetryButton?.gone()
                playlistSectionsRecyclerView?.invisible()

                // The adapter holds a mutable sections list, so it is cleared and redrawn here
                // because showPlaylistSections only appends.
                fentaNiaAdapter?.apply {
                    sections.clear()
                    notifyDataSetChanged()
                }
            }
            LoadState.FETCHED -> {
                playlistSectionsProgressBar?.gone()
                playlistSectionsRetryButton?.gone()
                playlistSectionsRecyclerView?.visible()
            }
            else -> {}
        }
    }

    /**
     * Logs the tap with the banner's uri and tags the source as the banner section before routing.
     */
    override fun onBannerClicked(
        intent: Intent, banner: Banner
    ) {
        val uri = banner.uri
        eventTracker.logEvent(
            "banner_clicked",
            Bundle().apply { putString("url", uri) }
        )

        eventTracker.fromView = "Banner Section"

        // A supported deep link goes to HomeActivity.handleDeepLink. When the host is not a
        // HomeActivity the method still returns, so such a link opens nothing.
        if (intent.data != null && Route.isSupportedUri(intent.data!!)) {
            val data = intent.data
            if (data != null) {
                val homeActivity = baseActivity as? HomeActivity
                if (homeActivity != null) {
                    homeActivity.handleDeepLink(data)
                    return
                }
            }
            return
        }
        // Other banners either start their intent as a new activity or open their uri in the
        // in-app web view; a null uri opens nothing.
        if (banner.isOpenInNewWindow) startActivity(intent)
        else {
            val url = banner.uri
            if (url != null) HybridWebViewActivity.start(baseActivity, url)
        }
    }

    /**
     * Opens the event's page, with its id in the path, in the in-app web view.
     */
    override fun onAuditionEventSelected(auditionEvent: AuditionEvent) {
        val intent = Intent(
            baseActivity, HybridWebViewActivity::class.java
        )
        val id = auditionEvent.id
        intent.putExtra(
            "BUNDLE_KEY_INITIAL_URL",
            "https://www.site.example/opportunities/$id/"
        )
        startActivity(intent)
    }

    /**
     * Replaces the featured comments list and clears the paging helper's isLoading flag.
     */
    override fun showFeatureComments(comments: List<Comment>) {
        featureCommentAdapter.submitList(comments)
        loadMoreFeatureCommentHelper.isLoading = false
    }

    /**
     * Wraps each review in a CnCriticReviewItem before submitting, then clears the helper's
     * isLoading flag.
     */
    override fun showCriticReviews(criticReviews: ArrayList<CriticReview>) {
        criticReviewAdapter.submitList(criticReviews.map { CriticListAdapter.CriticItem.CnCriticReviewItem(it) })
        loadMoreCriticReviewHelper.isLoading = false
    }

    /**
     * Unlike the paged rows, audition events have no load-more helper to reset.
     */
    override fun showAuditionEvents(events: List<AuditionEvent>) {
        featuredAuditionEventAdapter.submitList(events)
    }

    /**
     * The listeners are set again on every call, so play and tap act on the latest song; the tap
     * passes the cover as the transition view.
     */
    override fun showSong(song: Song) {
        binding.telvaNixLayout.setOnPlayBtnClickListener {
            presenter.playSong(song)
        }

        binding.telvaNixLayout.setOnClickListener {
            openSongDetail(song, binding.telvaNixLayout.cover)
        }
        binding.telvaNixLayout.bindSong(song)
    }

    /**
     * An empty list is ignored and leaves the current banners. Otherwise the adapter's own list is
     * cleared and refilled in place before redrawing.
     */
    override fun showBanners(banners: List<Banner>) {
        if (bannerAdapter != null && banners.isNotEmpty()) {
            val currentBanners = bannerAdapter!!.banners
            currentBanners.clear()
            currentBanners.addAll(banners)
            bannerAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Drives the campaign header. It is clickable only once FETCHED, so a tap cannot open a
     * campaign before showCampaign has bound one.
     */
    override fun setCommentState(state: LoadState) {
        when (state) {
            LoadState.PREPAREING -> {
                binding.header.campaignProgressBar.visible()
                binding.header.campaignRetry.gone()
                binding.header.imageCampaign.invisible()
                binding.header.root.isClickable = false
            }
            LoadState.FETCHED -> {
                binding.header.root.visible()
                binding.header.campaignProgressBar.gone()
                binding.header.campaignRetry.gone()
                binding.header.imageCampaign.visible()
                binding.header.root.isClickable = true
            }
            LoadState.ERROR -> {
                binding.header.campaignProgressBar.gone()
                binding.header.campaignRetry.visible()
                binding.header.imageCampaign.invisible()
                // Retry asks the presenter to reload campaigns.
                binding.header.campaignRetry.setOnClickListener { presenter.reloadCampaigns() }
                binding.header.root.isClickable = false
            }
            LoadState.EMPTY -> {
                binding.header.root.gone()
            }
            else -> {}
        }
    }

    /**
     * Drives the telvaNix panel through its own showRetry, showLoading and showContent; EMPTY
     * hides it, and no branch shows it again.
     */
    override fun setFollowState(state: LoadState) {
        when (state) {
            LoadState.ERROR -> {
                binding.telvaNixLayout.showRetry()
                binding.telvaNixLayout.setOnRetryBtnClickListener { presenter.loadTelvaNix() }
            }
            LoadState.PREPAREING -> binding.telvaNixLayout.showLoading()
            LoadState.FETCHED -> binding.telvaNixLayout.showContent()
            LoadState.EMPTY -> binding.telvaNixLayout.gone()
            else -> {}
        }
    }

    /**
     * Hides the notification badge in the feature header.
     */
    override fun hideRefresh() {
        binding.infoHeader.notificationBadge.gone()
    }

    /**
     * Shows the notification badge in the feature header.
     */
    override fun showEmptyHint() {
        binding.infoHeader.notificationBadge.visible()
    }

    /**
     * Passes retry taps straight to the presenter.
     */
    override fun onRetryClick() = presenter.onRetryClick()

    /**
     * Drives the recommended songs row's loading, content and retry views; PREPAREING empties the
     * shelf first.
     */
    override fun showFeedStatus(state: LoadState) {
        when (state) {
            LoadState.ERROR -> {
                recommendProgressBar?.gone()
                recommendRecyclerView?.invisible()
                recommendRetryButton?.visible()
                recommendRetryButton?.setOnClickListener { presenter.loadRecommendSongs() }
            }
            LoadState.PREPAREING -> {
                recommendAdapter.submitList(emptyList())
                recommendProgressBar?.visible()
                recommendRetryButton?.gone()
                recommendRecyclerView?.invisible()
            }
            LoadState.FETCHED -> {
                recommendProgressBar?.gone()
                recommendRetryButton?.gone()
                recommendRecyclerView?.visible()
            }
            else -> {}
        }
    }

    /**
     * Binds the campaign image and opens the campaign on tap; setCommentState decides when the
     * header is clickable.
     */
    override fun showCampaign(campaign: Campaign) {
        binding.header.imageCampaign.setImageURI(campaign.image)
        binding.header.root.setOnClickListener {
            presenter.openCampaign(campaign)
        }
    }

    /**
     * Each screen tracking also asks the presenter to update the notification badge.
     */
    override fun trackScreen() {
        super.trackScreen()
        presenter.updateNotificationBadge()
    }

    /**
     * Starts the banner rotator. The pager keeps a virtual copy of the last page before the first
     * and of the first after the last, so the real banners sit at positions 1 to count minus 2.
     */
    override fun showRefreshing() {
        // Here initiate the banner rotater
        val handler = Handler()
        pageHandler = handler
        val pager = bannerPager
        // Banner rotator task
        val doNextPage = Runnable {
            // Advances one page; the page change listener below jumps back to the real page when
            // it lands on a virtual copy.
            pager?.let { it.currentItem = it.currentItem + 1 }
        }
        // After 100 ms the pager jumps without animation to position 1, the first real banner; the
        // first automatic advance comes 12 seconds later.
        handler.postDelayed({ bannerPager?.setCurrentItem(1, false) }, 100L)
        pageHandler?.postDelayed(doNextPage, 12000L)

        // A listener is added on every call, each keeping its own nextPage.
        bannerPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            // Real position to jump to once scrolling stops, or -1 when no jump is pending.
            var nextPage = -1

            override fun onPageScrollStateChanged(state: Int) {
                // Any scroll state change cancels every queued post, so a manual swipe resets the
                // 12-second timer.
                pageHandler?.removeCallbacksAndMessages(null)
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    // On idle, refresh is enabled again, a pending jump to the real page happens
                    // without animation, and the next automatic advance is queued.
                    refreshLayout?.isEnabled = true
                    if (nextPage >= 0) {
                        bannerPager?.setCurrentItem(nextPage, false)
                        nextPage = -1
                    }
                    pageHandler?.postDelayed(doNextPage, 12000L)
                } else if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    // Dragging the pager turns off pull-to-refresh so horizontal swipes are not
                    // taken as refreshes.
                    refreshLayout?.isEnabled = false
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            // With an adapter count of 5 there are 3 real pages at 1 to 3. Landing on 0 sets
            // nextPage to 3, landing on 4 sets it to 1, and the jump waits for idle.
            override fun onPageSelected(position: Int) {
                // discount the 2 virtual pages (i.e., the last and first)
                val pagerCount = bannerPager?.adapter?.let { it.count - 2 } ?: 0
                if (position == 0) {
                    nextPage = pagerCount
                } else if (position == pagerCount + 1) {
                    nextPage = 1
                }
            }
        })
    }

    /**
     * Hands the venue activities to the adapter's own setter.
     */
    override fun showRalnoVex(ralnoVex: List<VenueActivity>) {
        ralnoVexAdapter.setRalnoVex(ralnoVex)
    }

    /** Shows [list] as a horizontal row of song cards, with a new card adapter, which it returns. */
    private fun songShelf(list: RecyclerView): ItemListController {
        // Every shelf gets its own ItemListController with this fragment as listener, so taps
        // arrive at onPlayableItemClick and showRecommendedItem.
        val shelf = ItemListController(this, ItemListController.Config(2) { item -> item }, 2)
        list.visible()
        list.layoutManager = LinearLayoutManager(baseActivity, LinearLayoutManager.HORIZONTAL, false)
        list.adapter = shelf
        list.applyHorizontalPadding(10, 10, 0, 20)
        return shelf
    }

    /**
     * Drives the followed artists' new releases section, as showFeedStatus does the recommended
     * songs.
     */
    override fun setSongState(state: LoadState) {
        with(binding.followingReleases.listSection) {
            when (state) {
                LoadState.ERROR -> {
                    progressBar.gone()
                    recyclerView.invisible()
                    actionButton.visible()
                    actionButton.setOnClickListener { presenter.loadFeaturedUsers() }
                }
                LoadState.PREPAREING -> {
                    followingReleasesAdapter.submitList(emptyList())
                    progressBar.visible()
                    actionButton.gone()
                    recyclerView.invisible()
                }
                LoadState.FETCHED -> {
                    progressBar.gone()
                    actionButton.gone()
                    recyclerView.visible()
                }
                else -> {}
            }
        }
    }

    /**
     * Wraps each song as a PlayableListItem for the followed artists' releases shelf.
     */
    override fun showSongs(songs: List<Song>) {
        followingReleasesAdapter.submitList(songs.map { ItemListController.Item.PlayableListItem(it) })
    }

    /**
     * Fills the recommended songs shelf with the given songs wrapped as PlayableListItem.
     */
    override fun showFavorites(songs: ArrayList<Song>) {
        val items = songs.map { ItemListController.Item.PlayableListItem(it) }
        recommendAdapter.submitList(items)
    }

    /**
     * Appends each page to the sections already shown: a first page of 5 and a second of 5 show
     * 10. Only setLoadState's PREPAREING clears them.
     */
    override fun showPlaylistSections(playlistSections: List<FentaNia>) {
        fentaNiaAdapter?.apply {
            sections.addAll(playlistSections)
            notifyDataSetChanged()
        }
        loadMoreFentaNiaHelper.isLoading = false
    }

    /**
     * Replaces the recommended users list and clears the paging helper's isLoading flag.
     */
    override fun showUsers(users: List<User>) {
        userCardAdapter.submitList(users)
        loadMoreRecommendUserHelper.isLoading = false
    }

    /**
     * Drives the featured comments row's loading, content and retry views.
     */
    override fun showCampaignStatus(state: LoadState) {
        when (state) {
            LoadState.ERROR -> {
                featureCommentsProgressBar?.gone()
                featureCommentsRetryButton?.visible()
                featureCommentsRecyclerView?.invisible()
                featureCommentsRetryButton?.setOnClickListener { presenter.loadFeatureComments() }
            }
            LoadState.PREPAREING -> {
                featureCommentsProgressBar?.visible()
                featureCommentsRetryButton?.gone()
                featureCommentsRecyclerView?.invisible()
                featureCommentAdapter.submitList(null)
            }
            LoadState.FETCHED -> {
                featureCommentsProgressBar?.gone()
                featureCommentsRetryButton?.gone()
                featureCommentsRecyclerView?.visible()
            }
            else -> {}
        }
    }

    /**
     * Drives the recommended users row's loading, content and retry views.
     */
    override fun showBannerStatus(state: LoadState) {
        when (state) {
            LoadState.ERROR -> {
                recommendUsersProgressBar?.gone()
                recommendUsersRetryButton?.visible()
                recommendUsersRecyclerView?.invisible()
                recommendUsersRetryButton?.setOnClickListener { presenter.loadRecommendUsers() }
            }
            LoadState.PREPAREING -> {
                recommendUsersProgressBar?.visible()
                recommendUsersRetryButton?.gone()
                recommendUsersRecyclerView?.invisible()
                userCardAdapter.submitList(null)
            }
            LoadState.FETCHED -> {
                recommendUsersProgressBar?.gone()
                recommendUsersRetryButton?.gone()
                recommendUsersRecyclerView?.visible()
            }
            else -> {}
        }
    }

    /**
     * Unlike the audition events row, every state but EMPTY shows the section root again, so the
     * row comes back after an empty result.
     */
    override fun setRalnoVexState(state: LoadState) {
        when (state) {
            LoadState.PREPAREING -> {
                binding.moreState.root.visible()
                ralnoVexAdapter.submitList(emptyList())
                ralnoVexRetryButton?.gone()
                ralnoVexProgressBar?.visible()
                ralnoVexRecyclerView?.invisible()
            }
            LoadState.FETCHED -> {
                binding.moreState.root.visible()
                ralnoVexRetryButton?.gone()
                ralnoVexProgressBar?.gone()
                ralnoVexRecyclerView?.visible()
            }
            LoadState.ERROR -> {
                binding.moreState.root.visible()
                ralnoVexRetryButton?.visible()
                ralnoVexProgressBar?.gone()
                ralnoVexRecyclerView?.invisible()
                ralnoVexRetryButton?.setOnClickListener { presenter.loadRalnoVex() }
            }
            LoadState.EMPTY -> {
                binding.moreState.root.gone()
            }
            else -> {}
        }
    }

    /**
     * Tags the source as featured comments, then opens a screen chosen by the item's type; a type
     * not matched here is ignored.
     */
    override fun onCommentableClick(commentableItem: CommentableItem) {
        eventTracker.fromView = "Featured Comments Section"
        when (commentableItem) {
            is Song -> openSongDetail(commentableItem, null)
            is Playlist -> openPlayableList(commentableItem)
            is Album -> openPlayableList(commentableItem)
            is Announcement -> {
                // Announcements and giveaways open their built URL in the in-app web view.
                val announcementUrl = HybridWebViewActivity.buildAnnouncementUrl(commentableItem.id)
                val intent = Intent(activity, HybridWebViewActivity::class.java)
                intent.putExtra("BUNDLE_KEY_INITIAL_URL", announcementUrl)
                startActivity(intent)
            }
            is Giveaway -> {
                val giveawayUrl = HybridWebViewActivity.buildGiveawayUrl(commentableItem.id)
                val intent = Intent(activity, HybridWebViewActivity::class.java)
                intent.putExtra("BUNDLE_KEY_INITIAL_URL", giveawayUrl)
                startActivity(intent)
            }
            is VenueActivity -> onVenueActivityClick(commentableItem)
            is Feed -> showFeed(commentableItem)
        }
    }

    /**
     * Playlists and albums both open the same list screen.
     */
    private fun openPlayableList(playableList: PlayableList) {
        addChildFragment(PlayableListFragment.newInstance(playableList))
    }

    /**
     * The presenter toggles following the user on or off.
     */
    override fun onUserFollowed(user: User) {
        presenter.toggleFollow(user)
    }

    /** A tapped user card opens that user's profile. */
    override fun onUserUnfollowed(user: User) = onUserClick(user)

    /**
     * The more-gig action opens the full venue activity list.
     */
    override fun onMoreGigClick() = presenter.openRalnoVex()

    /**
     * Lets adapters open a screen as a child of this fragment.
     */
    override fun openChildFragment(fragment: BaseNavigationFragment) {
        addChildFragment(fragment)
    }

    /**
     * Opens any URL in the in-app web view.
     */
    override fun openWebPage(url: String) {
        val intent = Intent(baseActivity, HybridWebViewActivity::class.java)
        intent.putExtra("BUNDLE_KEY_INITIAL_URL", url)
        startActivity(intent)
    }

    /**
     * Tags the source as the user recommend section before opening the profile.
     */
    fun onUserClick(user: User) {
        eventTracker.fromView = "User Recommend Section"
        addChildFragment(UserProfileFragment.newInstance(user))
    }

    /**
     * Plays the song through the presenter, tagged as coming from critic reviews.
     */
    override fun onSongClick(song: Song) {
        eventTracker.fromView = "Critic Reviews Section"
        presenter.playSong(song)
    }

    /**
     * Opens the song's detail screen, using the tapped view for the transition.
     */
    override fun onSongPlayClick(song: Song, animationView: View) {
        eventTracker.fromView = "Critic Reviews Section"
        openSongDetail(song, animationView)
    }

    /**
     * Opens the tapped playlist section's screen.
     */
    override fun onSectionClicked(fentaNia: FentaNia) {
        eventTracker.fromView = ("Featured Playlists Section")
        addChildFragment(FentaNiaFragment.newInstance(fentaNia))
    }

    /**
     * Opens the full critic reviews list; the critic reviews header also calls this.
     */
    override fun onMoreClick() {
        addChildFragment(CriticReviewsFragment())
    }

    /**
     * Opens the reviewing critic's user profile.
     */
    override fun onCriticClick(critic: Critic) {
        addChildFragment(UserProfileFragment.newInstance(critic.user))
    }

    /**
     * Opens the venue activity's detail screen; featured comments on a venue activity come here
     * too.
     */
    override fun onVenueActivityClick(venueActivity: VenueActivity) {
        addChildFragment(VenueActivityFragment.newInstance(venueActivity))
    }

    /**
     * animaView may be null, in which case the detail opens with no shared view.
     */
    fun openSongDetail(song: Song, animaView: View?) {
        val songDetailFragment = SongDetailFragment.newInstance(song)
        addChildFragment(songDetailFragment, view = animaView)
    }

    /**
     * Plays just the tapped item as a one-item list.
     */
    override fun onPlayableClick(playableItem: PlayableItem) {
        presenter.playItems(playableItem, listOf(playableItem))
    }

    /**
     * Plays the target within the whole recommended list, tagged as the recommend section.
     */
    override fun showRecommendedItem(target: PlayableItem, list: ArrayList<PlayableItem>) {
        eventTracker.fromView = "Recommend Section"
        presenter.playItems(target, list)
    }

    /**
     * Clears every queued callback and message on the banner handler, which stops the rotator;
     * onDestroyView calls this.
     */
    override fun showEndOfList() {
        pageHandler?.removeCallbacksAndMessages(null)
    }

    /**
     * Stops the pull-to-refresh spinner and asks the presenter to reload.
     */
    override fun refreshChildren() {
        super.refreshChildren()
        refreshLayout!!.isRefreshing = false
        presenter.refresh()
    }

    /**
     * Opens the detail screen for the tapped item, tagged as the recommend section.
     */
    override fun onPlayableItemClick(animaView: View?, playableItem: PlayableItem) {
        eventTracker.fromView = "Recommend Section"
        val playableFragment = PlayableDetailFragment.newInstance(playableItem)
        addChildFragment(playableFragment, view = animaView)
    }

    /**
     * Opens the feed's detail screen; featured comments on a feed also land here.
     */
    override fun showFeed(feed: Feed) {
        val feedDetailFragment = FeedDetailFragment.newInstance(feed)
        addChildFragment(feedDetailFragment)
    }

    /**
     * Asks the presenter to load the review's feed by its id.
     */
    override fun onCriticReviewClick(criticReview: CriticReview) {
        presenter.loadFeed(criticReview.feed.id)
    }

    /**
     * The header action opens the same songs filter as the recommended songs header.
     */
    override fun onHeaderActionClick() = openSongsFilter()

    /**
     * Opens the recommended songs list with a default Genre and LATEST sort under SV_RECOMMEND,
     * passed in its arguments under SONGS_FILTER_KEY.
     */
    fun openSongsFilter() {
        val songsFragment = RecommendSongsFragment()
        val filter = SongsFilterKey(
            RecommendScope.SV_RECOMMEND, Genre(), SongSort.LATEST
        )
        val args = Bundle()
        args.putParcelable("SONGS_FILTER_KEY", filter)
        songsFragment.arguments = args
        addChildFragment(songsFragment)
    }

    companion object {
        private const val SCREEN_NAME = "Discover"
        /**
         * Gap between banner pages in dp, converted to pixels in onViewCreated.
         */
        private const val PAGE_MARGIN = 10f
    }
}
