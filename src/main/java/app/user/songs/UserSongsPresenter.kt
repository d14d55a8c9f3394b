/*
 * Drives a user's profile screen, which has two song sections. The "latest" section is a list
 * paged through a Paginator, and the hot-songs section is a short list fetched with RxJava.
 * setUser must be called first, because user is lateinit. It shows the profile and calls
 * onRefresh, which observes the user in the repository through a coroutine, refetches the hot
 * songs and restarts paging. Each page is added to songs, and every update sends the whole list
 * behind a header. onDetach cancels paging and the hot-songs subscription.
 */
package app.user.songs

import app.adapter.ViewState
import app.blocklist.RepositoryResult
import app.blocklist.UserRepository
import app.callback.PagedLoader
import app.core.ApiClient
import app.core.applySchedulers
import app.core.mapResults
import app.lifecycle.unwrapResponse
import app.mvp.BasePresenter
import app.pager.Paginator
import app.player.PlayerController
import app.songs.UserSongsView
import app.ui.model.UiModel
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.domain.User
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class UserSongsPresenter @Inject constructor(
    val view: UserSongsView,
    private val apiManager: ApiClient,
    private val playbackManager: PlayerController,
    private val userRepository: UserRepository,
): UserSongsContract, BasePresenter<UserSongsView>() {
    /**
     * Assigned in setUser and replaced by the repository updates in onRefresh; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    internal lateinit var user: User
    private var disposable: Disposable? = null
    private var userJob: Job? = null

    /**
     * Collects the latest-song rows across all pages; only resetList clears it.
     */
    private val songs = ArrayList<UiModel>()

    private val paginator: Paginator<Song> = Paginator(object : PagedLoader<Song> {
        override fun loadPage(paginator: Paginator<Song>, page: Int, pageSize: Int): Single<List<Song>> {
            return apiManager.fetchUserSongs(user, page, pageSize)
                .mapResults()
                .applySchedulers()
        }

        override fun onPageLoaded(paginator: Paginator<Song>, items: List<Song>, firstPage: Boolean) {
            // An empty first page shows an empty list with no header at all.
            if (firstPage && items.isEmpty()) {
                view.showLatestSongs(emptyList())
                view.setLatestSongsLoadingState(loadingState = null)
            } else {
                // New rows are appended, so with two pages of 20 songs the view receives 41 rows:
                // the header plus 40 songs.
                songs.addAll(items.map { UiModel.SongUiModel(it) })

                val list = mutableListOf<UiModel>()
                list.add(
                    UiModel.HeaderUiModel(
                        title = view.getStringResource(R.string.user_content_songs),
                        onHeaderMoreBtnClicked = null
                    )
                )
                list.addAll(songs)

                view.showLatestSongs(list)
                view.setLatestSongsLoadingState(loadingState = null)
            }
        }

        override fun onPageError(paginator: Paginator<Song>, e: Throwable) {
            val loadingError = listOf(
                UiModel.HeaderUiModel(
                    title = view.getStringResource(R.string.user_content_songs),
                    onHeaderMoreBtnClicked = null
                )
            )
            view.showLatestSongs(loadingError)
            // The error state's retry clears the rows and reloads from the first page through
            // resetList.
            view.setLatestSongsLoadingState(ViewState.Error {
                resetList()
            })
        }
    })

    override fun loadInitial() {
        // Returns early while the paginator is active, so repeated calls do not start a second
        // load.
        if (paginator.active) {
            return
        }
        val list = mutableListOf<UiModel>()
        list.add(
            UiModel.HeaderUiModel(
                title = view.getStringResource(R.string.user_content_songs),
                onHeaderMoreBtnClicked = null
            )
        )
        // Rows that are already loaded stay visible while the loading state is shown.
        list.addAll(songs)

        view.showLatestSongs(list)
        view.setLatestSongsLoadingState(ViewState.Loading)
        paginator.load()
    }

    fun fetchSongs() {
        // A previous subscription that is still live is disposed, so only the newest response
        // updates the hot section; a null disposable is skipped.
        if (disposable?.isDisposed != true) {
            disposable?.dispose()
        }
        val headerAction = UiModel.HeaderUiModel(
            title = view.getStringResource(R.string.user_content_hot_songs),
            onHeaderMoreBtnClicked = { fetchSongs() }
        )
        view.showHotSongs(listOf(headerAction))
        view.setHotSongsLoadingState(ViewState.Loading)

        // Requests page 0 with a page size of 3, using the current user's id.
        disposable = apiManager.fetchUserHotSongs(0, 3, user.id)
            .unwrapResponse()
            .map { songs ->
                songs.results.map { UiModel.SongUiModel(it) }
            }
            .subscribe(
                { songs ->
                    val list = mutableListOf<UiModel>()
                    list.add(headerAction)
                    list.addAll(songs)
                    view.showHotSongs(list)
                    view.setHotSongsLoadingState(null)
                },
                {
                    // On failure the header stays on screen, and the error state's retry calls
                    // fetchSongs again.
                    view.setHotSongsLoadingState(ViewState.Error { fetchSongs() })
                }
            )
    }

    fun resetList() {
        songs.clear()
        val stringResource = view.getStringResource(R.string.user_content_songs)
        val state = ViewState.Loading
        val uiModel = UiModel.HeaderUiModel(
            title = stringResource,
            onHeaderMoreBtnClicked = null
        )

        view.showLatestSongs(listOf(uiModel))
        view.setLatestSongsLoadingState(state)

        // Reset comes before loadInitial, whose guard returns early while the paginator is active.
        paginator.reset()
        loadInitial()
    }

    override fun playSongs(songs: ArrayList<Song>, index: Int) {
        playbackManager.insertSongs(index, songs)
    }

    override fun onDetach() {
        super.onDetach()
        paginator.cancel()
        disposable?.dispose()
    }

    override fun onRefresh() {
        // Cancels the previous observation so that repeated refreshes keep only one collector
        // running.
        userJob?.cancel()
        userJob = userRepository.observeUser(id = user.id)
            .onEach { result ->
                when (result) {
                    is RepositoryResult.Success -> {
                        // A user missing from the repository keeps the one already shown.
                        user = result.data ?: user
                        view.showUserInfo(UiModel.UserProfileUiModel(user))
                    }
                    is RepositoryResult.Failure -> result.error.printStackTrace()
                }
            }
            .launchIn(scope)
        // Hot songs are fetched first, then the latest list is cleared and reloaded from the first
        // page.
        fetchSongs()
        resetList()
    }

    override fun setUser(user: User) {
        // The user must be stored before onRefresh runs, because onRefresh and the paged loads
        // read user.
        this.user = user
        view.showUserInfo(UiModel.UserProfileUiModel(user))
        onRefresh()
    }
}
