/*
 * Presenter for a user profile screen. It watches the user through `setLoadingState`, and each
 * value it receives goes to `bindUser`, which picks a `ViewState` from the public and accredited
 * flags. In the ONE_PAGE state it resets all paginators and lists, then starts every content load:
 * albums, playlists, merchandise, associates, songs, feeds, collections, bulletin and like count.
 * RxJava subscriptions are registered with the presenter through `addTo`, and coroutines run in
 * `scope`. `onAttach` must run before `bindUser` reaches ONE_PAGE, because it creates the album
 * and playlist paginators. `user` must be assigned before anything reads it.
 */
package app.userprofile

import app.blocklist.BlockedUserRepository
import app.blocklist.MuteListManager
import app.blocklist.RepositoryResult
import app.callback.PagedLoader
import app.core.ApiClient
import app.core.LikeSyncManager
import app.core.SessionManager
import app.core.UserRepository
import app.display.UserItem
import app.feed2.FocusSongContract
import app.feed2.FocusSongPresenter
import app.feed2.UserContentSource
import app.lifecycle.addTo
import app.mvp.BasePresenter
import app.pager.Paginator
import app.support.AppHelper
import app.support.LoadState
import app.userprofile2.UserProfileView
import com.lorvinix.lorvinix.model.domain.Album
import com.lorvinix.lorvinix.model.domain.Associate
import com.lorvinix.lorvinix.model.domain.Merchandise
import com.lorvinix.lorvinix.model.domain.Page
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.domain.Playlist
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.domain.User
import io.reactivex.Single
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import playback.PlaybackController

/**
 * The injected managers are used by role rather than by name; for example, `isLoggedIn` asks the
 * block list whether the shown user is blocked.
 */
@Suppress("AcceptableDirectoryName", "AcceptableFileName")
class UserProfilePresenter2 @Inject constructor(
    val view: UserProfileView,
    private val interactor: UserContentSource,
    private val userLikedItemsManager: LikeSyncManager,
    internal val apiManager: ApiClient,
    internal val currentUserManager: SessionManager,
    private val focusSongInteractor: FocusSongContract,
    internal val playerInteractor: PlaybackController,
    private val followingListManager: UserRepository,
    internal val muteListManager: MuteListManager,
    private val blockListManager: BlockedUserRepository
) : BasePresenter<UserProfileView>(), UserProfileContract,
    FocusSongPresenter.FocusSongView {

    /**
     * Assigned by `bindUser` and replaced with copies in `onAttach`; any read before the first
     * assignment throws `UninitializedPropertyAccessException`.
     */
    override lateinit var user: User

    /**
     * Chosen in `bindUser` from `user`; only ONE_PAGE and TAB trigger loading, and
     * `onPlaylistUpdatedEvent` reacts only in ONE_PAGE.
     */
    enum class ViewState {
        LOADING, ONE_PAGE, TAB, NOT_FOUND
    }

    /**
     * Created in `onAttach`, so `bindUser`'s ONE_PAGE branch and `showEmptyView` need `onAttach`
     * to have run first.
     */
    lateinit var albumPaginator: Paginator<Album>
    private lateinit var playlistPaginator: Paginator<Playlist>
    /**
     * These two stay null unless the ONE_PAGE branch creates them from the user's flags, and the
     * null-safe calls in `hideEmptyView` and `hideProgress` then do nothing.
     */
    private var merchandisePaginator: Paginator<Merchandise>? = null
    private var associatePaginator: Paginator<Associate>? = null

    /**
     * Paginators append pages here, and the view always gets a copy, so these lists must be
     * cleared whenever a paginator is reset or old pages would repeat.
     */
    private val playlists = ArrayList<Playlist>()
    private val albums = ArrayList<Album>()
    internal val merchandise = ArrayList<Merchandise>()
    internal val associates = ArrayList<Associate>()

    private var viewState = ViewState.LOADING
    /**
     * Held so a repeated call cancels the earlier collection instead of running two collectors
     * side by side.
     */
    private var userJob: Job? = null
    private var likeCountJob: Job? = null

    override fun isLoggedIn(): Boolean =
        blockListManager.isBlocked(user.id)

    override fun dismissDialog() {
        playlistPaginator.load()
    }

    override fun hasFollowed(userId: String): Boolean =
        muteListManager.isMuted(userId)

    /**
     * Errors are only printed; the player keeps its previous list if the request fails.
     */
    override fun showContent() {
        interactor.getSongIds(user.id)
            .subscribe({
                playerInteractor.updatePlayableItemList(it.ids)
            }, {
                it.printStackTrace()
            }).addTo(this)
    }

    override fun showFollowCount() {
        focusSongInteractor.loadFocusSong(user, this, this)
    }

    override fun showFollowButton() {
        setLoadingState(true)
        view.showContent()
    }

    /**
     * The flow check uses the parameter's id, so profile updates are pushed only while the current
     * user's own profile is shown. `bindUser` must run before `setLoadingState`, because the
     * latter reads `user.id`.
     */
    override fun showFollowers(user: User) {
        currentUserManager.userFlow
            .onEach { newUser ->
                if (currentUserManager.isCurrentUserId(user.id) && newUser != null) {
                    view.showBlockedUser(newUser)
                    view.showProfile(newUser)
                    view.showCount(newUser.profile?.followerCount ?: 0)
                }
            }.launchIn(scope)

        if (currentUserManager.isLoggedIn()) {
            scope.launch {
                blockListManager.unblockUser(user.id)
                muteListManager.refreshMuteState(user.id)
            }
        }
        bindUser(user)
        setLoadingState(false)
    }

    override fun showUserInfo(user: User) {
        user.username?.let { view.showToast(it) }
    }

    override fun showProfileHeader() {
        view.run {
            if (currentUserManager.isCurrentUserId(user.id)) {
                hideBar()
            } else {
                showBio(user.id)
            }
        }
    }

    /**
     * Each result is cast to `Page<*>`; a failed cast inside `map` reaches the error consumer and
     * shows the collections error.
     */
    override fun showLoadingIndicator() {
        interactor.getUserCollections(user)
            .map { (it as Page<*>).results }
            .subscribe({ view.showCollections(it) }, { view.showCollectionsError() })
            .addTo(this)
    }

    /**
     * Passing true or false is forwarded as the refresh flag. Every Success emission calls
     * `bindUser` again, so in ONE_PAGE each update resets and reloads all content.
     */
    @Suppress("NestedBlockDepth")
    override fun setLoadingState(refresh: Boolean) {
        userJob?.cancel()
        userJob = interactor
            .observeUser(user.id, refresh)
            .onEach { result ->
                when (result) {
                    is RepositoryResult.Failure -> {
                        view.dismissLoading()
                        result.error.printStackTrace()
                    }
                    is RepositoryResult.Success -> {
                        val newUser = result.data
                        if (!currentUserManager.isCurrentUserId(newUser.id)) {
                            // For other users a null follow flag is stored as not followed; the
                            // current user's own entry is never written.
                            val isFollow = newUser.isFollow ?: false
                            followingListManager.updateUserFollowed(newUser, isFollow)
                        }
                        view.showUserHeader(newUser)
                        bindUser(newUser)
                    }
                }
            }.launchIn(scope)
    }

    override fun showEmptyView() {
        albumPaginator.load()
    }

    /**
     * Only the outcome is used: success hides the keyboard, and failure dismisses loading and
     * prints the error.
     */
    override fun hideFollowButton() {
        scope.launch {
            when (val result = blockListManager.fetchBlockedUser(user.id)) {
                is RepositoryResult.Failure -> {
                    view.dismissLoading()
                    result.error.printStackTrace()
                }

                is RepositoryResult.Success -> {
                    view.hideKeyboard()
                }
            }
        }
    }

    override fun hideProgress() {
        associatePaginator?.load()
    }

    override fun hideEmptyView() {
        merchandisePaginator?.load()
    }

    /**
     * `doOnSubscribe` shows loading before the request starts. On failure, `doOnError` runs first
     * (`showErrorMessage`), then the subscriber's `showSongsError`; on success, `hideSongsLoading`
     * runs before `showSongs`.
     */
    override fun hideContent() {
        interactor.getUserSongs(user)
            .map { it.results }
            .doOnSubscribe { view.showLoadingIndicator() }
            .doOnError { view.showErrorMessage() }
            .doOnSuccess { view.hideSongsLoading() }
            .subscribe({
                view.showSongs(it)
            }, {
                view.showSongsError()
            }).addTo(this)
    }

    /**
     * Three view setups: the current user is checked first, so their own profile never gets the
     * musician layout. Missing profile counts are formatted as 0.
     */
    fun bindUser(user: User) {
        this.user = user
        val item = UserItem(user)
        when {
            interactor.isCurrentUser(user) -> {
                view.run {
                    openSettings()
                    showProfile(user)
                }
            }
            item.isMusician -> {
                view.run {
                    hidePlayer()
                    showWarning(AppHelper.formatCount(user.profile?.songCount ?: 0))
                    showUserName(AppHelper.formatCount(user.profile?.totalPlaysCount ?: 0))
                    showPlaylistName(AppHelper.formatCount(user.profile?.followerCount ?: 0))
                    showPlayButton()
                }
            }
            else -> {
                view.run {
                    hidePlayer()
                    showTabs()
                    navigateBack()
                    showPlaylistName(AppHelper.formatCount(user.profile?.followerCount ?: 0))
                    showTitle(AppHelper.formatCount(user.profile?.followingCount ?: 0))
                }
            }
        }
        view.showSearchHint(item.nickname)
        view.showBlockedUser(user)
        // A null follow flag leaves the follow button untouched, as does viewing one's own
        // profile.
        user.isFollow?.let {
            when {
                interactor.isCurrentUser(user) -> Unit
                it -> view.hideSkeleton()
                else -> view.hideRefresh()
            }
        }

        // A non-public profile is NOT_FOUND whatever its accreditation. A public profile with
        // `isAccredited` null falls to LOADING, which only notifies the view and starts no loads.
        viewState = when {
            !interactor.isPublicProfile(user) -> {
                ViewState.NOT_FOUND
            }
            user.profile?.isAccredited == true -> {
                ViewState.TAB
            }
            user.profile?.isAccredited == false -> {
                ViewState.ONE_PAGE
            }
            else -> ViewState.LOADING
        }

        when (viewState) {
            ViewState.LOADING -> {
                view.notifyDataChanged()
            }
            ViewState.ONE_PAGE -> {
                view.showList()
            }
            ViewState.TAB -> {
                view.hideTabs()
            }
            ViewState.NOT_FOUND -> {
                view.refreshSongs()
            }
        }

        // Each paginator is cancelled before it is reset and the lists are cleared, so a page from
        // the previous user cannot land in the new lists. The optional paginators are then rebuilt
        // below from the current flags.
        when (viewState) {
            ViewState.ONE_PAGE -> {
                albumPaginator.cancel()
                playlistPaginator.cancel()
                associatePaginator?.cancel()

                albumPaginator.reset()
                playlistPaginator.reset()
                merchandisePaginator?.cancel()
                merchandisePaginator?.reset()
                associatePaginator?.reset()

                playlists.clear()
                albums.clear()
                merchandise.clear()
                associates.clear()
                merchandisePaginator = null
                associatePaginator = null

                view.run {
                    clearList()
                    hideLoadingIndicator()
                    showEditButton()
                    showRetryButton()
                    showLoadingIndicator()
                    hideEditButton()
                    showBanner()
                }

                view.showFab()
                // Only an explicit false hides merchandise; null counts as enabled. This paginator
                // is created here but not loaded until `hideEmptyView` at the end of the branch.
                if (user.profile?.merchandiseEnable == false) {
                    view.hideEditButton()
                } else {
                    view.showSnackbar()
                    merchandisePaginator = Paginator(StringPagingSource(this, user.id))
                }
                // An association with `enable` null counts as enabled, and its paginator loads at
                // once.
                if (user.association != null && user.association?.enable != false) {
                    view.showAvatar(user.association?.name)
                    associatePaginator = Paginator(AssociationPagingSource(this, user))
                    associatePaginator?.load()
                } else {
                    view.showBanner()
                }

                // Starts albums, collections, songs, feeds, playlists (through `dismissDialog`),
                // the focus song and the bulletin, in that order.
                showEmptyView()
                showLoadingIndicator()
                hideContent()
                showRefreshComplete()
                dismissDialog()
                showFollowCount()
                view.showDivider()
                loadUserCounts()
                // Cancels the previous like-count collection, because this branch runs again on
                // every user emission.
                likeCountJob?.cancel()
                likeCountJob = userLikedItemsManager.likeDaoHelper.likeDao.countLikesForUser(user.id)
                    .onEach(CountUpdateCoroutine(this))
                    .launchIn(scope)

                hideEmptyView()
            }
            ViewState.TAB -> {
                // A null follow flag is passed as false.
                view.showUserInfo(
                    user,
                    if (user.isFollow == true) true else false
                )
                loadUserCounts()
            }
            ViewState.LOADING,
            ViewState.NOT_FOUND -> Unit
        }
    }

    override fun showRefreshComplete() {
        interactor.getUserFeeds(user)
            .map { (it as Page<*>).results }
            .subscribe({ view.showFeeds(it) }, { view.showFeedsError() })
            .addTo(this)
    }

    /**
     * When logged out, only the message appears. A null flag does nothing. Following goes through
     * a confirm dialog and toggles only when it answers true, while unfollowing toggles directly.
     */
    override fun showNoConnection() {
        if (!interactor.isCurrentUserLoggedIn()) {
            view.showMessage("Follow")
            return
        }
        user.isFollow?.let { isFollow ->
            if (!isFollow) {
                view.confirmFollow(user) { if (it) toggleFollow() }
            } else {
                toggleFollow()
            }
        }
    }

    override fun showAlbumDetail(album: Album) {
        playerInteractor.playAlbum(album)
    }

    /**
     * Runs `ProfileFetchCoroutine` as the coroutine body with this presenter and the id.
     */
    override fun showUserName(userId: String) {
        scope.launch(block = ProfileFetchCoroutine(this, userId))
    }

    /**
     * Failure shows the mute error and prints the exception; the result is not stored here.
     */
    override fun muteUser(userId: String) {
        scope.launch {
            when (val result = muteListManager.muteUser(userId)) {
                is RepositoryResult.Failure -> {
                    view.showMuteError()
                    result.error.printStackTrace()
                }
                is RepositoryResult.Success -> {
                    view.showMuteSuccess()
                }
            }
        }
    }

    private fun loadUserCounts() {
        interactor.getBulletin(user.id)
            .subscribe({ view.showBulletin(it) }, { it.printStackTrace() })
            .addTo(this)
    }

    internal fun toggleFollow() {
        // A null isFollow is taken as not following, so the toggle sends true. The user that the
        // answer brings has the follower count that the follow changed.
        val isFollow = user.isFollow ?: false
        // `user.isFollow` is not changed here; only the `onAttach` collector rewrites it.
        followingListManager.changeFollow(user.id, !isFollow)
            .subscribe({ view.showCount(it.profile?.followerCount ?: 0) }, { it.printStackTrace() })
            .addTo(this)
    }

    /**
     * Registering with EventBus first lets `onPlaylistUpdatedEvent` receive events. The combine
     * lambda reads `user.id`, so `user` must be set before either flow emits.
     */
    override fun onAttach() {
        EventBus.getDefault().register(this)
        combine(
            followingListManager.getFollowingState(),
            followingListManager.getFollowedUsersState()
        ) { followingState, followedState ->
            followingState.containsKey(user.id) to followedState.contains(user.id)
        }.onEach { (havingFollowed, followedBefore) ->
            when {
                // Being in the followed-users set wins. For example, an id in both maps only
                // dismisses the dialog and leaves `user` unchanged.
                followedBefore -> {
                    view.dismissDialog()
                }
                else -> {
                    view.showFollowers()
                    when {
                        havingFollowed -> {
                            // The follow flag is kept in sync by copying `user`, so later
                            // `toggleFollow` calls send the opposite of this state.
                            user = user.copy(isFollow = true)
                            view.hideSkeleton()
                        }
                        else -> {
                            user = user.copy(isFollow = false)
                            view.hideRefresh()
                        }
                    }
                }
            }
        }.launchIn(scope)

        albumPaginator = Paginator(object : PagedLoader<Album> {
            override fun loadPage(
                paginator: Paginator<Album>,
                page: Int,
                perPage: Int
            ): Single<*> =
                interactor.getUserAlbums(user, page, perPage)

            override fun onPageLoaded(
                paginator: Paginator<Album>,
                items: List<Album>,
                firstPage: Boolean
            ) {
                // Emptiness is judged on all accumulated albums, not on this page. An empty later
                // page after earlier albums still redisplays the list.
                albums.addAll(items)
                if (albums.isEmpty()) {
                    view.hideProgress()
                } else {
                    view.run {
                        hideLoadingIndicator()
                        showAlbums(albums.toList())
                    }
                }
            }

            override fun onPageError(paginator: Paginator<Album>, error: Throwable?) {
                view.showHeaderImage()
            }
        })

        playlistPaginator = Paginator(object : PagedLoader<Playlist> {
            override fun loadPage(
                paginator: Paginator<Playlist>,
                page: Int,
                perPage: Int
            ): Single<*> =
                interactor.getUserPlaylists(user, page, perPage)

            override fun onPageLoaded(
                paginator: Paginator<Playlist>,
                items: List<Playlist>,
                firstPage: Boolean
            ) {
                // Only an empty first page takes the empty path; an empty later page still
                // redisplays the existing playlists.
                if (firstPage && items.isEmpty()) {
                    view.enableButtons()
                    return
                }
                playlists.addAll(items)
                view.showRetryButton()
                view.showPlaylists(playlists.toList())
            }

            override fun onPageError(paginator: Paginator<Playlist>, error: Throwable?) {
                view.showEmptyView()
            }
        })
    }

    /**
     * Cancels every paginator, including the optional ones when present, and unregisters before
     * the base class detaches.
     */
    override fun onDetach() {
        albumPaginator.cancel()
        playlistPaginator.cancel()
        merchandisePaginator?.cancel()
        associatePaginator?.cancel()
        EventBus.getDefault().unregister(this)
        super.onDetach()
    }

    /**
     * Outside ONE_PAGE the event is ignored. Otherwise the playlists are cleared and the paginator
     * reset before `dismissDialog` reloads from the first page.
     */
    @Subscribe
    fun onPlaylistUpdatedEvent(event: Playlist.PlaylistUpdatedEvent) {
        when (viewState) {
            ViewState.ONE_PAGE -> {
                playlists.clear()
                playlistPaginator.cancel()
                playlistPaginator.reset()
                view.showNoInternet()
                dismissDialog()
                view.showContent()
            }
            else -> Unit
        }
    }

    /**
     * Forwards the chosen item and its list to the player.
     */
    override fun showPlayQueue(target: PlayableItem, list: List<PlayableItem>) {
        playerInteractor.playItemInList(target, list)
    }

    override fun setLoading(isLoading: Boolean) {
        if (isLoading) view.showLoadingIndicator() else view.hideLoadingIndicator()
    }

    override fun showError(error: LoadState) {
        view.showHeader(error)
    }

    override fun showSong(focusSong: Song) {
        view.playSong(focusSong)
    }

    /**
     * Focus-song changes go to the focus-song contract; `showSong` only passes the song to the
     * view.
     */
    override fun updateFocusSong(focusSong: Song) {
        focusSongInteractor.playSong(focusSong)
    }

    override fun showLoadState(state: LoadState) {
        view.showLoadState(state)
    }

    /**
     * The flag is sent as the blocked state of the shown user. Failure hides the spinner, and
     * success hides the content.
     */
    override fun setFollowState(isFollow: Boolean) {
        scope.launch {
            when (val result = blockListManager.setBlockedState(user.id, isFollow)) {
                is RepositoryResult.Failure -> {
                    view.hideSpinner()
                    result.error.printStackTrace()
                }
                is RepositoryResult.Success -> {
                    view.hideContent()
                }
            }
        }
    }

    override fun setFollowing(isFollowing: Boolean) {
        view.setFollowing(isFollowing)
    }

    /**
     * Clearing before the reset lets the reload start again from the first page without appending
     * to the old albums.
     */
    override fun showErrorMessage() {
        albums.clear()
        albumPaginator.reset()
        showEmptyView()
    }

    /**
     * Acts only for the shown user while they are followed, so the toggle sends an unfollow.
     */
    override fun showToast(userId: String) {
        if (userId == user.id && user.isFollow == true) {
            toggleFollow()
        }
    }

    /**
     * `refresh`, `reloadProfile` and `loadProfile` all force a refreshed user load; `loadProfile`
     * first puts the view into the PREPAREING state.
     */
    override fun refresh() {
        setLoadingState(true)
    }

    override fun reloadProfile() {
        setLoadingState(true)
    }

    override fun loadProfile() {
        view.showLoadState(LoadState.PREPAREING)
        setLoadingState(true)
    }

    override fun onProfileActionClicked() {
        showNoConnection()
    }

    /**
     * Forwards the dialog result as the blocked state.
     */
    override fun onResult(blocked: Boolean) {
        setFollowState(blocked)
    }

    override fun onPrimaryAction() {
        view.showShareSheet()
    }

    override fun onSecondaryAction() {
        view.showMenu()
    }
}
