/*
 * Runs a keyword search as three separate loads, for songs, users and playlists. Each load keeps
 * its own LoadState, reports it to the view and calls updateLoadingState, which shows the empty
 * view only when all three are EMPTY. Found users are not sent to the view directly: loadUsers
 * writes them into followedUsers, and the flow started in onAttach combines them with the
 * repository's follow states before updating the view. For that reason onAttach must run before
 * any users appear, while search stores the keyword, resets the view and starts all three loads.
 */
package app.search4

import app.core.ApiClient
import app.core.UserRepository
import app.lifecycle.addTo
import app.mvp.BasePresenter
import playback.PlaybackActions
import app.search3.SearchContract
import app.search5.SearchAllResultView
import app.support.LoadState
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.domain.User
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SearchPresenter @Inject constructor(
        internal val view: SearchAllResultView,
        apiManager: ApiClient,
        private val interactor: SearchContract,
        private val playerInteractor: PlaybackActions,
        internal val followingListManager: UserRepository
) : BasePresenter<SearchAllResultView>(), SearchResultContract {

    /**
     * Set by search before its blank check, and read by every load method, so calling a load
     * method again repeats the last search.
     */
    private var keyword = ""

    /**
     * Each state starts as PREPAREING and its load sets it to EMPTY, SUCCESS or ERROR;
     * updateLoadingState reads all three.
     */
    internal var songsLoadState = LoadState.PREPAREING
    internal var usersLoadState = LoadState.PREPAREING
    internal var playlistsLoadState = LoadState.PREPAREING

    /**
     * Holds the users without follow flags; the combine in onAttach emits again whenever this
     * value or the follow states change.
     */
    internal val followedUsers = MutableStateFlow<List<User>>(emptyList())


    override fun loadSongs() {
        songsLoadState = LoadState.PREPAREING
        view.updateSongsLoadState(songsLoadState)
        // With songs back at PREPAREING, the three states cannot all be EMPTY, so the empty view
        // is hidden while the load runs.
        updateLoadingState()

        interactor.searchSongs(keyword)
                .subscribe(
                        { songs ->
                            songsLoadState = if (songs.isEmpty()) LoadState.EMPTY else LoadState.SUCCESS
                            // Songs are passed to the view even when the list is empty.
                            view.showSongs(songs)
                            view.updateSongsLoadState(songsLoadState)
                            updateLoadingState()
                        },
                        {
                            // ERROR also keeps the empty view hidden, because only three EMPTY
                            // states show it.
                            songsLoadState = LoadState.ERROR
                            view.updateSongsLoadState(songsLoadState)
                            updateLoadingState()
                        }
                ).addTo(this)
    }

    override fun loadUsers() {
        usersLoadState = LoadState.PREPAREING
        view.updateUsersLoadState(usersLoadState)
        updateLoadingState()
        // The view emptied its users list, so the same users found again must reach it anew.
        followedUsers.value = emptyList()

        interactor.searchUsers(keyword)
                .subscribe(
                        { users ->
                            usersLoadState = if (users.isEmpty()) LoadState.EMPTY else LoadState.SUCCESS
                            view.updateUsersLoadState(usersLoadState)
                            updateLoadingState()
                            // An empty result still reaches the flow, but onEach in onAttach skips
                            // empty lists, so the view gets no users.
                            followedUsers.value = users
                        },
                        {
                            usersLoadState = LoadState.ERROR
                            view.updateUsersLoadState(usersLoadState)
                            updateLoadingState()
                        }
                ).addTo(this)
    }

    override fun loadPlaylists() {
        playlistsLoadState = LoadState.PREPAREING
        view.updatePlaylistsLoadState(playlistsLoadState)
        updateLoadingState()

        interactor.searchPlaylists(keyword)
                .subscribe(
                        { playlists ->
                            playlistsLoadState = if (playlists.isEmpty()) LoadState.EMPTY else LoadState.SUCCESS
                            view.showPlaylists(playlists)
                            view.updatePlaylistsLoadState(playlistsLoadState)
                            updateLoadingState()
                        },
                        Function1Consumer(1) {
                            // The wrapped lambda ignores the error it receives and only records
                            // the ERROR state.
                            playlistsLoadState = LoadState.ERROR
                            view.updatePlaylistsLoadState(playlistsLoadState)
                            updateLoadingState()
                        }
                ).addTo(this)
    }

    override fun toggleFollow(user: User) {
        // Asks for the opposite of the current flag, with null counting as not followed. No view
        // update happens here; the list changes only if the follow-state flow emits.
        followingListManager
                .followUser(user.id, !(user.isFollow ?: false))
                .subscribe(
                        {},
                        {}
                ).addTo(this)
    }

    /*shows the empty view only when all three searches came back empty*/
    fun updateLoadingState() {
        // For example, songs EMPTY, users EMPTY and playlists PREPAREING still hide the empty
        // view.
        if (songsLoadState == LoadState.EMPTY && usersLoadState == LoadState.EMPTY && playlistsLoadState == LoadState.EMPTY) {
            view.showEmptyView()
        } else {
            view.hideEmptyView()
        }
    }

    override fun saveKeyword(record: String) {
        if (record.trim().isEmpty()) return
        interactor.postSearchRecord(record)
        // The record is saved and the records are reloaded, but the reloaded list is discarded;
        // blank records are ignored.
        interactor.saveSearchRecord(record)
                .andThen(interactor.getSearchRecords())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {},
                        {}
                ).addTo(this)
    }

    override fun playItem(target: PlayableItem, list: List<PlayableItem>) {
        playerInteractor.playItemInList(target, list)
    }

    override fun onAttach() {
        // A user counts as followed when its id is a key of the follow-state map; the values are
        // not read. The collection runs in the presenter's scope.
        combine(followedUsers, followingListManager.getFollowingState()) { users, followStates ->
            users.map {
                // copy gives new User objects, so the users stored in followedUsers keep their
                // original flags.
                it.copy(isFollow = followStates.containsKey(it.id))
            }
        }.onEach {
            if (it.isNotEmpty())
                view.updateUsers(it)
        }.launchIn(scope)
    }

    override fun search(keyword: String) {
        this.keyword = keyword
        // The keyword is stored even when it is blank, but a blank keyword starts no loads.
        if (keyword.trim().isEmpty()) return

        view.resetSearchResults()

        // Clearing the users here keeps the previous search's users out of the combined flow.
        followedUsers.value = emptyList()

        loadSongs()
        loadUsers()
        loadPlaylists()
    }
}
