/*
 * Drives the discover home screen by fetching each section from ApiClient, either through a
 * one-shot Rx chain or a Paginator, and pushing the result and a LoadState to HomeView. Paged
 * sections keep their loaded items in presenter fields that the PagedLoader callbacks fill.
 * One-shot sections call one view method on success and another on error. onAttach starts every
 * section except campaigns and links the recommended users to the following state. refresh clears
 * the lists, resets the paginators and reloads everything, campaigns included, while onDetach
 * cancels all five paginators.
 */
package app.feed

import app.callback.PagedLoader
import app.core.ApiClient
import app.core.SessionManager
import app.core.UserRepository
import app.core.composeSingle
import app.core.composeWithDrmRetry
import app.core.snapshotSchedulers
import app.fragmentbase.HomeView
import app.lifecycle.addTo
import app.mvp.BasePresenter
import app.pager.Paginator
import app.ralnovex.RalnoVexDiscoverFragment
import app.search5.SearchFragment
import app.telvanix.view.TelvaNixFragment
import app.userlist.UserRecommendFragment
import audition2.AuditionListFragment
import app.notification3.NotificationFragment
import playback.PlaybackActions
import app.rx.ComposeSupport
import app.support.LoadState
import com.lorvinix.lorvinix.model.domain.Banner
import com.lorvinix.lorvinix.model.domain.Campaign
import com.lorvinix.lorvinix.model.domain.Comment
import com.lorvinix.lorvinix.model.domain.CriticReview
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.domain.FentaNia
import com.lorvinix.lorvinix.model.domain.Page
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.domain.User
import io.reactivex.Single
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

class DiscoverPresenter @Inject constructor(
    val view: HomeView,
    private val apiManager: ApiClient,
    private val playerInteractor: PlaybackActions,
    private val followingRepo: UserRepository,
    private val currentUserManager: SessionManager,
) : BasePresenter<HomeView>(),
    DiscoverView {

    /**
     * Every campaign page fetched since the last reloadCampaigns; CampaignPageCallback swaps in a
     * new list on each page.
     */
    private var campaigns: List<Campaign> = emptyList()
    /**
     * The campaign last shown, kept so the next pick can avoid repeating it; cleared when no
     * campaign is running or a page fails.
     */
    private var selectedCampaign: Campaign? = null
    private val featuredComments = arrayListOf<Comment>()
    /**
     * Recommended users as a flow, so onAttach can merge them with the following state; a
     * refreshed page replaces them, later pages extend them.
     */
    private val users2 = MutableStateFlow<List<User>>(emptyList())

    private val criticReviews = arrayListOf<CriticReview>()
    /**
     * Critic reviews report progress through setPlayerState; criticReviews keeps every loaded page
     * until resetCriticReviews clears it.
     */
    private val criticReviewPaginator = Paginator<CriticReview>(object : PagedLoader<CriticReview> {
        override fun loadPage(paginator: Paginator<CriticReview>, page: Int, pageSize: Int) = ComposeSupport.compose(
            apiManager.fetchCriticReviews(
                page,
                pageSize
            )
                .snapshotSchedulers()
                .composeWithDrmRetry(),
            "compose(...)"
        )

        override fun onPageLoaded(paginator: Paginator<CriticReview>, items: List<CriticReview>, refresh: Boolean) {
            // Only a refreshed page changes the status; later pages just add items.
            if (refresh) {
                view.setPlayerState(LoadState.FETCHED)
            }
            criticReviews.addAll(items)
            // The view gets a copy, so later appends do not change a list it already holds.
            view.showCriticReviews(ArrayList(criticReviews))
        }

        override fun onPageError(paginator: Paginator<CriticReview>, error: Throwable) {
            view.setPlayerState(LoadState.ERROR)
        }
    })

    /**
     * Lazy, so the paginator and its callback are built on first use, which is reloadCampaigns or,
     * if that never ran, the cancel in onDetach.
     */
    private val campaignPaginator by lazy {
        Paginator<Campaign>(
            CampaignPageCallback(this),
        )
    }

    /**
     * Featured comments report through showCampaignStatus; pages are appended whatever the refresh
     * flag, so callers clear featuredComments before a reset.
     */
    private val commentPaginator = Paginator<Comment>(object : PagedLoader<Comment> {
        override fun loadPage(paginator: Paginator<Comment>, page: Int, pageSize: Int) = ComposeSupport.compose(
            apiManager.endpoint.getFeaturedComments(page, pageSize)
                .map { response -> response.body().let { Page(it, it?.results?.map(::Comment)) } }
                .snapshotSchedulers()
                .composeWithDrmRetry(),
            "compose(...)"
        )

        override fun onPageLoaded(paginator: Paginator<Comment>, items: List<Comment>, refresh: Boolean) {
            featuredComments.addAll(items)
            view.showFeatureComments(featuredComments.toList())
            view.showCampaignStatus(LoadState.FETCHED)
        }

        override fun onPageError(paginator: Paginator<Comment>, error: Throwable) {
            view.showCampaignStatus(LoadState.ERROR)
        }
    })
    /**
     * Recommended users report their state through showBannerStatus.
     */
    private val userPaginator = Paginator<User>(object : PagedLoader<User> {
        override fun loadPage(paginator: Paginator<User>, page: Int, pageSize: Int) = ComposeSupport.compose(
            apiManager.fetchRecommendUsers(
                page,
                pageSize
            )
                .snapshotSchedulers()
                .composeWithDrmRetry(),
            "compose(...)"
        )

        override fun onPageLoaded(paginator: Paginator<User>, items: List<User>, refresh: Boolean) {
            // Example: after two pages of 20 the flow holds 40 users; a refreshed page of 20
            // replaces them with just those 20.
            users2.update { if (refresh) items else it + items }
            view.showBannerStatus(LoadState.FETCHED)
        }

        override fun onPageError(paginator: Paginator<User>, error: Throwable) {
            view.showBannerStatus(LoadState.ERROR)
        }
    })
    /**
     * Playlist sections keep no list of their own: each loaded page goes to the view as it is, so
     * only the latest page is shown.
     */
    private val fentaNiaPaginator = Paginator<FentaNia>(object : PagedLoader<FentaNia> {
        override fun loadPage(paginator: Paginator<FentaNia>, page: Int, pageSize: Int) = ComposeSupport.compose(
            apiManager.endpoint.getPlaylistSections(
                page,
                pageSize
            )
                .map { response -> response.body().let { Page(it, it?.results?.map(::FentaNia)) } }
                .snapshotSchedulers()
                .composeWithDrmRetry(),
            "compose(...)"
        )

        override fun onPageLoaded(paginator: Paginator<FentaNia>, items: List<FentaNia>, refresh: Boolean) {
            view.showPlaylistSections(items)
            view.setLoadState(LoadState.FETCHED)
        }

        override fun onPageError(paginator: Paginator<FentaNia>, error: Throwable) {
            view.setLoadState(LoadState.ERROR)
        }
    })

    override fun updateNotificationBadge() {
        // A missing user, a missing profile or a null count counts as zero and takes the
        // hideRefresh branch; any other count calls showEmptyHint.
        if ((currentUserManager.getCurrentUser()?.profile?.unreadNotificationCount ?: 0) == 0) {
            view.hideRefresh()
        } else {
            view.showEmptyHint()
        }
    }

    override fun resetCriticReviews() {
        view.setPlayerState(LoadState.PREPAREING)
        // Cancel, reset and clear run together so the paginator and the list both start over
        // before refreshCriticReviews asks for the first page.
        criticReviewPaginator.cancel()
        criticReviewPaginator.reset()
        criticReviews.clear()
        refreshCriticReviews()
    }

    override fun refresh() {
        // The lists are emptied before the paginators are reset, since the comment callback only
        // appends.
        featuredComments.clear()
        users2.value = emptyList()

        userPaginator.reset()
        commentPaginator.reset()
        fentaNiaPaginator.reset()

        view.setLoadState(LoadState.PREPAREING)
        view.showBannerStatus(LoadState.PREPAREING)
        view.showCampaignStatus(LoadState.PREPAREING)

        // This also sets the critic reviews status to PREPAREING and requests the first page.
        resetCriticReviews()
        loadBanners()
        loadRalnoVex()
        loadTelvaNix()
        loadFeaturedUsers()
        loadRandomRecommended()
        refreshUsers()
        refreshFeaturedComments()
        loadFeaturedAuditions()
        refreshPlaylistSections()
        // Unlike onAttach, refresh also reloads campaigns.
        reloadCampaigns()
    }

    override fun reloadCampaigns() {
        // campaigns is emptied first because CampaignPageCallback appends each page to it;
        // otherwise the old campaigns would join the new pick.
        campaigns = emptyList()
        view.setCommentState(LoadState.PREPAREING)
        campaignPaginator.reset()
        campaignPaginator.load()
    }

    override fun loadBanners() {
        view.showBannerLoadState(LoadState.PREPAREING)
        // A null body becomes an empty list, which still reports FETCHED.
        apiManager.endpoint.getBanners()
            .map { response -> response.body().orEmpty().map(::Banner) }
            .snapshotSchedulers()
            .composeWithDrmRetry()
            .composeSingle()
            .subscribe(
                {
                    view.showBannerLoadState(LoadState.FETCHED)
                    view.showBanners(it)
                    view.showRefreshing()
                },
                {
                    view.showBannerLoadState(LoadState.ERROR)
                }
            ).addTo(this)
    }

    override fun loadRalnoVex() {
        view.setRalnoVexState(LoadState.PREPAREING)
        // The body is unwrapped after composeSingle; a null body counts as empty.
        apiManager.fetchFeatureRalnoVex()
            .snapshotSchedulers()
            .composeWithDrmRetry()
            .composeSingle()
            .flatMap { response -> Single.just(response.body().orEmpty()) }
            .subscribe(
                {
                    // No featured gig hides the whole section.
                    view.setRalnoVexState(if (it.isEmpty()) LoadState.EMPTY else LoadState.FETCHED)
                    // An empty list is still passed to the view.
                    view.showRalnoVex(it)
                },
                {
                    view.setRalnoVexState(LoadState.ERROR)
                }
            ).addTo(this)
    }

    override fun loadTelvaNix() {
        view.setFollowState(LoadState.PREPAREING)
        apiManager.fetchSongOfTheDay()
            .snapshotSchedulers()
            .composeWithDrmRetry()
            .composeSingle()
            .subscribe(
                { response ->
                    // A day without a song hides the card.
                    val song = response.body()?.song
                    view.setFollowState(if (song == null) LoadState.EMPTY else LoadState.FETCHED)
                    // showSong runs only when a song exists.
                    song?.let { view.showSong(it) }
                },
                {
                    view.setFollowState(LoadState.ERROR)
                }
            ).addTo(this)
    }

    override fun loadFeaturedUsers() {
        view.setSongState(LoadState.PREPAREING)
        // Fetches following releases and reports through setSongState; a null body or results list
        // shows an empty list with FETCHED.
        apiManager.fetchFollowingReleases()
            .snapshotSchedulers()
            .composeWithDrmRetry()
            .composeSingle()
            .subscribe(
                { response ->
                    view.setSongState(LoadState.FETCHED)
                    view.showSongs(response.body()?.results.orEmpty())
                },
                {
                    view.setSongState(LoadState.ERROR)
                }
            ).addTo(this)
    }

    override fun loadRandomRecommended() {
        view.showFeedStatus(LoadState.PREPAREING)
        // Entries without a song are dropped before the rest are converted with Song, so three
        // entries of which one lacks a song show two.
        apiManager.endpoint.getRandomRecommended()
            .map { response -> response.body().orEmpty().mapNotNull { it.song }.map(::Song) }
            .snapshotSchedulers()
            .composeWithDrmRetry()
            .composeSingle()
            .subscribe(
                {
                    view.showFeedStatus(LoadState.FETCHED)
                    view.showFavorites(ArrayList(it))
                },
                {
                    view.showFeedStatus(LoadState.ERROR)
                }
            ).addTo(this)
    }

    override fun loadFeed(feedId: String) {
        // No status is reported for this request, and only a non-null body reaches showFeed.
        apiManager.fetchDetailFeed(feedId)
            .snapshotSchedulers()
            .composeWithDrmRetry()
            .composeSingle()
            .subscribe(
                { response ->
                    response.body()?.let { view.showFeed(it) }
                },
                {
                    // a failed detail request leaves the feed list as it is
                }
            ).addTo(this)
    }

    override fun loadFeaturedAuditions() {
        view.setAuditionEventState(LoadState.PREPAREING)
        // The three arguments are fixed values; a null body becomes an empty list.
        apiManager.fetchAuditionEvents(0, 0, true)
            .map { response -> response.body().orEmpty() }
            .snapshotSchedulers()
            .composeWithDrmRetry()
            .composeSingle()
            .subscribe(
                {
                    // No featured audition hides the whole section.
                    view.setAuditionEventState(if (it.isEmpty()) LoadState.EMPTY else LoadState.FETCHED)
                    view.showAuditionEvents(it)
                },
                {
                    view.setAuditionEventState(LoadState.ERROR)
                }
            ).addTo(this)
    }

    override fun refreshFeaturedComments() {
        // These refresh methods call load without a reset, unlike loadFeatureComments and the
        // other load methods below.
        commentPaginator.load()
    }

    override fun refreshCriticReviews() {
        criticReviewPaginator.load()
    }

    override fun refreshPlaylistSections() {
        fentaNiaPaginator.load()
    }

    override fun playSong(song: Song) {
        playerInteractor.playSong(song)
    }

    override fun playItems(item: PlayableItem, items: List<PlayableItem>) {
        playerInteractor.play(item, items)
    }

    override fun refreshUsers() {
        userPaginator.load()
    }

    override fun loadAuditionEvents() = loadFeaturedAuditions()

    override fun loadCriticReviews() = resetCriticReviews()

    /**
     * Status, list and paginator are reset before load, so the first page lands in an empty list.
     */
    override fun loadFeatureComments() {
        view.showCampaignStatus(LoadState.PREPAREING)
        featuredComments.clear()
        commentPaginator.reset()
        commentPaginator.load()
    }

    override fun loadPlaylistSections() {
        view.setLoadState(LoadState.PREPAREING)
        fentaNiaPaginator.reset()
        fentaNiaPaginator.load()
    }

    override fun loadRecommendUsers() {
        view.showBannerStatus(LoadState.PREPAREING)
        // Emptying the flow does not clear the view, because the combine in onAttach skips empty
        // lists; the old users stay until a new page arrives.
        users2.value = emptyList()
        userPaginator.reset()
        userPaginator.load()
    }

    override fun loadRecommendSongs() = loadRandomRecommended()

    /**
     * The loadMore methods call load without reset or clearing, so critic reviews and comments
     * append to what is already loaded.
     */
    override fun loadMoreCriticReviews() = criticReviewPaginator.load()

    override fun loadMoreFeatureComments() = commentPaginator.load()

    override fun loadMoreRecommendUsers() = userPaginator.load()

    override fun loadMorePlaylistSections() = fentaNiaPaginator.load()

    /**
     * A retry reloads every section, not only the one that failed.
     */
    override fun onRetryClick() = refresh()

    override fun openRalnoVex() = view.openChildFragment(RalnoVexDiscoverFragment())

    override fun openRecommendUsers() = view.openChildFragment(UserRecommendFragment())

    override fun navigateUserRecommend() = openRecommendUsers()

    override fun openSongsSpotlight() = view.openChildFragment(TelvaNixFragment())

    override fun openNotifications() = view.openChildFragment(NotificationFragment())

    override fun openSearch() = view.openChildFragment(SearchFragment())

    override fun openAuditionEvents() = view.openChildFragment(AuditionListFragment())

    override fun openCampaign(campaign: Campaign) = view.openWebPage(campaign.link)

    override fun toggleFollow(user: User) {
        // A null isFollow counts as not following, so the call asks to follow. Both results are
        // ignored; the follow flags shown come only from the combine in onAttach.
        followingRepo.followUser(user.id, !(user.isFollow ?: false))
            .subscribe(
                {
                },
                {
                }
            ).addTo(this)
    }


    /**
     * Campaigns are not requested here; they first load through refresh or reloadCampaigns.
     */
    override fun onAttach() {
        view.setLoadState(LoadState.PREPAREING)
        view.showBannerStatus(LoadState.PREPAREING)
        view.showCampaignStatus(LoadState.PREPAREING)
        view.setPlayerState(LoadState.PREPAREING)

        loadRalnoVex()
        loadTelvaNix()
        loadFeaturedUsers()
        loadRandomRecommended()
        refreshPlaylistSections()
        refreshUsers()
        refreshFeaturedComments()

        loadFeaturedAuditions()

        refreshCriticReviews()

        loadBanners()
        // Emits again whenever the user list or the following map changes; each user's isFollow is
        // set by whether its id is a key in the map, whatever the server sent.
        combine(users2, followingRepo.getFollowingState()) { users, followingMap ->
            users.map { it.copy(isFollow = followingMap.containsKey(it.id)) }
        }
            .onEach { if (it.isNotEmpty()) view.showUsers(it) }
            .launchIn(scope)
    }

    override fun onDetach() {
        // The base class runs first, then every paginator is cancelled, campaigns included.
        super.onDetach()

        criticReviewPaginator.cancel()
        commentPaginator.cancel()
        userPaginator.cancel()
        fentaNiaPaginator.cancel()
        campaignPaginator.cancel()
    }

    /**
     * Nested rather than inner, so it holds the presenter explicitly, as DelegatingSupplier also
     * builds it; it reads and writes the presenter's private fields.
     */
    class CampaignPageCallback(private val presenter: DiscoverPresenter) : PagedLoader<Campaign> {
        /**
         * Returns the mapped Single without ComposeSupport.compose or composeWithDrmRetry, unlike
         * the other loaders.
         */
        override fun loadPage(paginator: Paginator<Campaign>, page: Int, pageSize: Int) =
            (
                presenter.apiManager.endpoint.getCampaigns(
                    page,
                    pageSize
                )
                    .map { response -> response.body().let { Page(it, it?.results?.map(::Campaign)) } }
                    .snapshotSchedulers()
            )

        override fun onPageLoaded(paginator: Paginator<Campaign>, items: List<Campaign>, refresh: Boolean) {
            presenter.campaigns = presenter.campaigns.toMutableList()
                .apply { addAll(items) }
                .toList()
            val currentCampaigns = presenter.campaigns.toList()
            // Pages keep loading until endReached, so a pick is made only once every campaign is
            // known.
            if (paginator.endReached) {
                // Both ends are inclusive and Date is taken per campaign: a campaign from 10:00 to
                // 12:00 counts as running at exactly 12:00.
                val includeCurrent = currentCampaigns.filter { campaign ->
                    val startTime = campaign.startTime
                    val endTime = campaign.endTime
                    val now = Date()
                    now >= startTime && now <= endTime
                }
                if (includeCurrent.isNotEmpty()) {
                    // Example: with A and B running and A shown before, the loop draws again until
                    // it gets B; with only A running, A is kept. A previous campaign that is not
                    // running never matches, so the first draw is kept.
                    var campaign: Campaign?
                    // Pick a running campaign other than the one shown before, unless it is the only one
                    do {
                        campaign = includeCurrent.random()
                    } while (presenter.selectedCampaign?.id == campaign?.id && includeCurrent.size != 1)
                    presenter.selectedCampaign = campaign
                    // random() on a non-empty list always returns an element, so campaign is set
                    // here.
                    presenter.view.showCampaign(campaign!!)
                    presenter.view.setCommentState(LoadState.FETCHED)
                } else {
                    presenter.selectedCampaign = null
                    presenter.view.setCommentState(LoadState.EMPTY)
                }
            } else {
                // Asks for the next page; this callback runs again until endReached.
                paginator.load()
            }
        }

        override fun onPageError(paginator: Paginator<Campaign>, error: Throwable) {
            // Clearing the selection lets the next successful pick choose any running campaign.
            presenter.view.setCommentState(LoadState.ERROR)
            presenter.selectedCampaign = null
        }
    }
}
