/*
 * Drives the library ("mine") screen. It follows the signed-in user and the liked-items stream,
 * and pages playlists through a Paginator whose loader picks the own or subscribed source from
 * playlistSource. It also fetches two side lists: followed releases go into songs and play records
 * go into playableItems. Every data change ends in renderState, which turns loadState and
 * playlists into rows for the view. reloadPlaylists clears the lists and restarts paging, and it
 * runs on a user emission, a refresh, a tab switch or a PlaylistUpdatedEvent, which EventBus
 * delivers between onAttach and onDetach.
 */
package playlist.picker

import android.os.Bundle
import app.clap.ui.ClapCollectionFragment
import app.hilt.fragment3.PlayHistoryFragment
import app.hilt.listfragment.GiveawayListFragment
import app.ralnovex.VenueActivityParticipatedFragment
import app.search5.SearchFragment
import app.studio.fans.LordeRioSettingFragment
import app.support.PlaylistType
import app.ui.settings.NotificationSettingFragment
import app.ui.settings.PushNotificationSettingFragment
import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.studio.StudioActivity
import com.lorvinix.lorvinix.view.activity.SettingActivity
import com.lorvinix.lorvinix.view.activity.association.AssociationActivity
import com.lorvinix.lorvinix.view.activity.login.LoginActivity
import app.adapter.ItemListController
import app.callback.PagedLoader
import app.core.ApiClient
import app.core.AppPreferences
import app.core.LikeSyncManager
import app.core.PlayableType
import app.core.SessionManager
import app.display.UserItem
import app.lifecycle.addTo
import app.likes.LikeType
import app.lifecycle.unwrapResponse
import app.mvp.BasePresenter
import app.pager.Paginator
import app.playlist5.PlaylistContract
import app.support.LoadState
import app.ui.actions.MineContract
import app.ui.actions.MineView
import com.lorvinix.lorvinix.model.domain.Page
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.domain.Playlist
import android.view.View
import io.reactivex.Single
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MyPlaylistsPresenter @Inject constructor(
    private val view: MineView,
    private val interactor: PlaylistContract,
    private val apiManager: ApiClient,
    private val currentUserManager: SessionManager,
    private val userLikedItemsManager: LikeSyncManager,
    preferenceManager: AppPreferences
) : BasePresenter<MineView>(), MyPlaylistsView, MineContract.Presenter {

    /**
     * Starts as PREPAREING so the first render shows a loading row. The paginator callbacks,
     * reloadPlaylists and retry change it.
     */
    private var loadState = LoadState.PREPAREING
    /**
     * Filled by the followed-releases fetch in reloadPlaylists, cleared on every reload and played
     * by onPlaySongs.
     */
    val songs = ArrayList<PlayableItem>()
    /**
     * Holds the first page of play records (page 0, size 30), cleared on every reload and played
     * by onPlayPlayableItems.
     */
    val playableItems = ArrayList<PlayableItem>()
    /**
     * Only shown when loadState is FETCHED, one PlayableListItem row per playlist.
     */
    private var playlists = listOf<Playlist>()

    /**
     * Read by loadPage on every page request. Changing it without a reset would mix pages of two
     * sources, so the tab handlers reload after setting it.
     */
    private var playlistSource = PlaylistSource.MY_PLAYLIST

    private val paginator: Paginator<Playlist> = Paginator(object : PagedLoader<Playlist> {
        override fun loadPage(
            paginator: Paginator<Playlist>,
            page: Int,
            pageSize: Int
        ): Single<Page<Playlist>> {
            // The when is exhaustive over PlaylistSource, so a new source needs a branch here.
            return when (playlistSource) {
                PlaylistSource.MY_PLAYLIST -> interactor.loadSelfPlaylists(page, pageSize)
                PlaylistSource.MY_SUBSCRIBED_PLAYLIST -> interactor.loadSubscribedPlaylists(page, pageSize)
            }
        }

        override fun onPageLoaded(paginator: Paginator<Playlist>, items: MutableList<Playlist>, firstPage: Boolean) {
            // Only an empty first page counts as EMPTY. If a later page returns zero items, the
            // state stays FETCHED and the playlists already loaded stay on screen.
            loadState = if (firstPage && items.isEmpty()) {
                LoadState.EMPTY
            } else {
                LoadState.FETCHED
            }
            // A first page replaces the kept playlists; later pages are appended.
            playlists = if (firstPage) items.toList() else playlists + items
            renderState()
        }

        override fun onPageError(paginator: Paginator<Playlist>, e: Throwable) {
            // The playlists are kept, but renderState shows only the error row until a later load
            // sets FETCHED.
            loadState = LoadState.ERROR
            renderState()
        }

    })

    override fun onAttach() {
        // Registers for @Subscribe events. onDetach must unregister it, or the bus keeps a
        // reference to the presenter.
        EventBus.getDefault().register(this)
        // A non-null user shows the content, user info, menu and studio button, then reloads the
        // playlists. A null user shows the guest layout and hides the studio button.
        currentUserManager.userFlow.onEach {
            if (it != null) {
                view.showMineContent(it)
                view.bindUserInfo(it)
                // The button is visible only when currentUser is non-null and its UserItem reports
                // notMember. Otherwise it is hidden.
                view.setStudioButtonVisible(
                    if (currentUserManager.currentUser != null) UserItem(
                        currentUserManager.currentUser!!
                    ).notMember else false
                )
                view.updateMenuVisibility(it)
                reloadPlaylists()
            } else {
                view.showGuestLayout()
                view.setStudioButtonVisible(false)
            }
        }.launchIn(scope)

        // Any change in the like table re-renders the current state without fetching anything.
        userLikedItemsManager.likeDaoHelper.likeDao.observeAllLikes().onEach {
            renderState()
        }.launchIn(scope)
    }

    override fun onDetach() {
        super.onDetach()
        EventBus.getDefault().unregister(this)
        // Stops the paginator's pending page request so no callback renders to a detached view.
        paginator.cancel()
    }

    @Subscribe
    fun onPlaylistUpdatedEvent(event: Playlist.PlaylistUpdatedEvent) {
        // Reloads from the first page of whichever source is selected.
        reloadPlaylists()
    }

    override fun onCurrentUserClicked() {
        currentUserManager.currentUser?.let {
            view.openUserSettings(it)
        }
    }

    override fun onPlayableItemClicked(view: View?, playableItem: PlayableItem) {
        this.view.showItemMenu(view, playableItem)
    }

    override fun onPlaylistClicked(playlist: Playlist) {
        interactor.playPlaylist(playlist)
    }

    /**
     * The create prompt appears only for EMPTY. For example, ERROR gives a single Error row,
     * PREPAREING a single Loading row, EMPTY no rows, and FETCHED one row per playlist.
     */
    fun renderState() {
        if (loadState == LoadState.EMPTY) {
            view.showCreatePrompt()
        } else {
            view.hideGuestPrompt()
        }

        view.showPlaylists(buildList {
            when (loadState) {
                LoadState.PREPAREING -> add(ItemListController.Item.Loading)
                LoadState.EMPTY -> Unit
                LoadState.ERROR -> add(ItemListController.Item.Error)
                LoadState.FETCHED ->
                    playlists.mapTo(this) { ItemListController.Item.PlayableListItem(it) }
                else -> Unit
            }
        })
    }

    override fun onCreatePlaylistClicked() {
        view.openCreatePlaylist()
    }

    override fun onPlayPlayableItems() {
        // With no play records loaded, a toast is shown instead of starting playback.
        if (playableItems.isEmpty()) {
            view.showToast()
        } else {
            interactor.playItems(playableItems)
        }
    }

    override fun onRefreshRequested() {
        // Refreshes the user and reloads the playlists, releases and play records.
        currentUserManager.refreshCurrentUser()
        reloadPlaylists()
    }

    override fun onLoadMore() {
        paginator.load()
    }

    override fun reloadPlaylists() {
        // Clears all three lists and shows the loading state before asking for data, so rows from
        // the old source or user never mix with new ones.
        playlists = emptyList()
        songs.clear()
        playableItems.clear()
        loadState = LoadState.PREPAREING
        // reset must come before load so the request starts from the first page rather than after
        // the last loaded one.
        paginator.reset()
        paginator.load()
        renderState()
        // Runs alongside the paginator and renders when done. On error it only prints the stack
        // trace, so songs stays empty.
        apiManager.fetchFollowingReleases()
            .unwrapResponse()
            .subscribe({
                // The endpoint pages the followed users' released songs; each is queued for playback.
                songs.addAll(it.items)
                renderState()
            }, Throwable::printStackTrace)
            .addTo(this)

        // Asks for page 0 with size 30, so at most the first page of records is played.
        apiManager.fetchPlayRecords(0, 30)
            .unwrapResponse()
            .subscribe({
                // Each record is cast to PlayableItem before it is queued.
                playableItems.addAll(it.items.map { it as PlayableItem })
                renderState()
            }, Throwable::printStackTrace)
            .addTo(this)
    }

    override fun playLikedSongs() {
        // Runs in the presenter's coroutine scope because the liked-items query is a suspend call.
        scope.launch {
            // Only likes of type Song are fetched. Each likableItem is cast to PlayableItem before
            // playback, and no likes shows a toast.
            val likes = userLikedItemsManager.getLikedItemsByTypes(
                listOf(
                    LikeType.Song
                )
            )
            if (likes.isNotEmpty()) {
                interactor.playItems(likes.mapTo(ArrayList(likes.size)) {
                    it.likableItem as PlayableItem
                })
            } else {
                view.showToast()
            }
        }
    }

    override fun onSubscribedTabSelected() {
        playlistSource = PlaylistSource.MY_SUBSCRIBED_PLAYLIST
        reloadPlaylists()
    }

    override fun onMyPlaylistTabSelected() {
        playlistSource = PlaylistSource.MY_PLAYLIST
        reloadPlaylists()
    }

    override fun resetPaginator() {
        // Restarts paging from the first page, but unlike reloadPlaylists it keeps the shown
        // playlists, side lists and loadState.
        paginator.cancel()
        paginator.reset()
        paginator.load()
    }

    override fun onPlaySongs() {
        if (songs.isEmpty()) {
            view.showToast()
        } else {
            interactor.playItems(songs)
        }
    }

    override fun onUserPlaylistsClicked() {
        currentUserManager.currentUser?.let {
            view.openUserProfile(it)
        }
    }

    /** The whole page again: the current user (which reloads the playlists) and the first page. */
    override fun loadMine() = onRefreshRequested()

    /** The grid's load-more: the page after the last one loaded. */
    override fun reload() = onLoadMore()

    /** The error row's retry: the paginator asks again for the page that failed. */
    override fun retry() {
        // Shows the loading row in place of the error row before the request goes out.
        loadState = LoadState.PREPAREING
        renderState()
        paginator.load()
    }

    override fun onCheckedIdChanged(checkedId: Int) {
        // Any checked id other than the subscribed tab's id selects the own playlists.
        if (checkedId == PlaylistType.MY_SUBSCRIBED_PLAYLIST.id) onSubscribedTabSelected() else onMyPlaylistTabSelected()
    }

    override fun onSearchClicked() = openSearch()

    override fun openSearch() = view.openScreen(SearchFragment())

    /** Songs are uploaded and managed in the studio. */
    override fun onUploadSongClicked() = onOpenStudioClicked()

    override fun onOpenStudioClicked() = view.openActivity(StudioActivity::class.java)

    override fun onSettingClicked() = view.openActivity(SettingActivity::class.java)

    override fun onSignInClicked() = view.openActivity(LoginActivity::class.java)

    /** The current user's card. */
    override fun onUserInfoClicked() = onCurrentUserClicked()

    /** The user's own profile page, with their songs and playlists. */
    override fun onUserCreatorCenterClicked() = onUserPlaylistsClicked()

    override fun onAssociationChannelClicked(user: User) = view.openActivity(AssociationActivity::class.java)

    /**
     * Opened with an empty arguments Bundle.
     */
    override fun onClapLibraryClicked() = view.openScreen(ClapCollectionFragment().apply { arguments = Bundle() })

    override fun onRalnoVexClicked() = view.openScreen(VenueActivityParticipatedFragment())

    override fun onGiveawayClicked() = view.openScreen(GiveawayListFragment())

    override fun onHistoryClicked() = view.openScreen(PlayHistoryFragment())

    /** Only a user who runs a fan club has its kit settings. */
    override fun showFanKitSettingIfExist() {
        // When currentUser or its lordeRio is null, nothing opens.
        if (currentUserManager.currentUser?.lordeRio != null) view.openScreen(LordeRioSettingFragment())
    }

    override fun onMessageSettingClicked() = view.openScreen(PushNotificationSettingFragment())

    override fun openFacebookSettings() = onSettingClicked()

    override fun openNotificationSettings() = view.openScreen(NotificationSettingFragment())

    override fun openMessageSettingHelp() = view.openWebPage(HELP_URL)

    override fun openFacebookHelp() = view.openWebPage(HELP_URL)

    override fun openNotificationHelp() = view.openWebPage(HELP_URL)

    /**
     * Chooses which interactor call loadPage uses.
     */
    enum class PlaylistSource {
        MY_PLAYLIST,
        MY_SUBSCRIBED_PLAYLIST
    }

    companion object {
        /** The help pages of the library's settings rows. */
        const val HELP_URL = "https://guide.example/index.html"
    }
}
