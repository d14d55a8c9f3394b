/*
 * Drives a song detail page on an AchievementView, on top of AbstractCommentPresenter<Song>.
 * setLikeEnabled loads the song through a coroutine flow collected in scope. On success it binds
 * the song and starts the comment, recommendation and clap-status requests, which are RxJava
 * streams whose subscriptions go to addTo(this). Clap state lives in BehaviorSubjects:
 * updateClapState maps a ClapAvailabilityState onto the enabled and visible flags, and onAttach
 * subscribes the view to them. Because a BehaviorSubject replays its latest value, flags set
 * before the view subscribes still reach it. Most of the remaining methods are view callbacks that
 * forward to the player, the view or shared preferences.
 */
package songdetail

import app.account.CallbackDispatcher
import app.blocklist.BlockedUserRepository
import app.blocklist.MuteListManager
import app.blocklist.RepositoryResult
import com.lorvinix.lorvinix.model.domain.Bulletin
import com.lorvinix.lorvinix.model.domain.ClapAvailability
import com.lorvinix.lorvinix.model.domain.Comment
import com.lorvinix.lorvinix.model.domain.Page
import com.lorvinix.lorvinix.model.domain.ClapAvailabilityState
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.domain.Playlist
import com.lorvinix.lorvinix.model.domain.Song
import comment.AbstractCommentPresenter
import app.core.ApiClient
import app.core.AppPreferences
import app.core.LikeSyncManager
import app.core.PlayableItemPlayer
import app.core.ResponseListOnlyMapper
import app.core.applySchedulers
import app.core.SessionManager
import app.core.UserRepository
import app.core.composeSingle
import core.composeWithRetry
import detail.DetailPageView
import app.display.SongItem
import app.display.UserItem
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.User
import app.lorderio.AchievementView
import app.model.holder.LabelState
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.lifecycle.addTo
import org.greenrobot.eventbus.EventBus
import playback.PlaybackActions
import app.player.PlayerController
import app.presenter2.ResultHandler2
import app.comment.repository.CommentFetchFlow
import app.comment.repository.CommentRepositoryAlternate
import retrofit2.HttpException
import retrofit2.Response
import rx.composeChecked
import app.support.GenreRepository

class SongDetailPresenter @Inject constructor(
    override val view: AchievementView,
    private val interactor: CommentRepositoryAlternate,
    currentUserManager: SessionManager,
    playbackManager: PlayerController,
    apiManager: ApiClient,
    private val genreManager: GenreRepository,
    val preferenceManager: AppPreferences,
    private val userLikedItemsManager: LikeSyncManager,
    private val playerInteractor: PlaybackActions,
    followingListManager: UserRepository,
    muteListManager: MuteListManager,
    blockListManager: BlockedUserRepository
) : AbstractCommentPresenter<Song>(
    view,
    interactor,
    apiManager,
    currentUserManager,
    playbackManager,
    userLikedItemsManager,
    followingListManager,
    muteListManager,
    blockListManager
), SongDetailView {

    /**
     * Starts false. updateClapState sets it true for AVAILABLE and UNAVAILABLE and false for
     * DISABLED; it feeds both the badge and the combined flag built in onAttach.
     */
    val clapEnabledSubject = BehaviorSubject.createDefault(false)
    /**
     * True only in the AVAILABLE state; drives view.setClapVisible.
     */
    private val clapVisibleSubject = BehaviorSubject.createDefault(false)
    /**
     * Set true by onReloadRequested and false by onBackPressed; onAttach combines it with
     * clapEnabledSubject.
     */
    val reloadSubject = BehaviorSubject.createDefault(false)

    /** Set once the enter transition has ended, so its late work runs only once. */
    private var enterTransitionDone = false

    /**
     * Posts a LabelState for the song, using an empty name when name is null, then queues the song
     * to play next.
     */
    override fun trackSongView() {
        val song = playableItem
        EventBus.getDefault().post(LabelState(song.name ?: "", true))
        playbackManager.playSongNext(playableItem)
    }

    /**
     * The flag only picks the source flow: true runs CommentFetchFlow and false observes the
     * repository's song. Both emit RepositoryResult values that are handled the same way below.
     */
    override fun setLikeEnabled(enabled: Boolean) {
        view.hideLoading()
        view.setProgressVisible(true)
        view.showLoading()
        val songId = playableItem.id

        val task = if (enabled)
            CommentFetchFlow(interactor, songId).execute() else
            interactor.playableItemRepository.songRepository.observeSong(songId)

        task.onEach { result ->
            when (result) {
                is RepositoryResult.Success -> {
                    // Replaced before either branch, so the later loads, which read
                    // playableItem.id, use the freshly loaded song.
                    playableItem = result.data

                    // another user's scheduled song is not shown yet
                    if (result.data.isSchedule && (result.data.user?.id?.let {
                            !currentUserManager.isCurrentUserId(
                                it
                            )
                        } == true)
                    ) {
                        // The refresh indicator stays on only while publishAt is still in the
                        // future. Nothing else loads for such a song, and it offers no comment box.
                        storeOwnerFollowState()
                        view.setCommentSectionVisible(false)
                        // A null publishAt compares as not true, so the indicator goes off just as
                        // it does for a past date.
                        view.setRefreshing(
                            result.data.publishAt?.after(Date()) == true
                        )
                    } else {
                        view.hideLoading()
                        view.bindViewModel(SongItem(genreManager, result.data))
                        // These loads all read playableItem, so they must stay after the
                        // assignment above.
                        loadComments()
                        updateVisibilityState()
                        loadRecommendedSongs()
                        loadSongStatus()
                        // Achievements appear only when the loaded song carries a non-null value.
                        result.data.achievements?.let { view.showAchievement(it) }
                    }
                }

                is RepositoryResult.Failure -> {
                    with(result.error) {
                        view.hideLoading()
                        // Only 403 and 404 switch to the not-found state; other errors show a
                        // message.
                        if (this is HttpException && (this.code() == 403 || this.code() == 404)) {
                            view.showUnavailable()
                            view.hideContent()
                        } else {
                            view.showRefreshError()
                        }
                        printStackTrace()
                    }
                }
            }
        }.launchIn(scope)

        // Runs right after launchIn returns, without waiting for the flow, so it uses the song as
        // it stood when this method was called. A song with no user fetches no bulletins.
        playableItem.user?.let { user ->
            composeChecked(
                interactor.apiManager.fetchBulletins(user.id)
                    .composeWithRetry()
                    .composeSingle(),
                "compose(...)"
            )
                .subscribe(this::onMoreBulletinsLoaded, { it.printStackTrace() })
                .addTo(this)
        }
    }

    override fun setShareEnabled(enabled: Boolean) {
        super.setShareEnabled(enabled)
        // After the base class handles the flag, the share button is bound to the like manager and
        // the current song.
        view.bindShareButton(userLikedItemsManager, playableItem)
    }

    public override fun loadComments() {
        // Success goes to onCommentsLoaded and any error to onCommentsLoadFailed, which hides the
        // comment section.
        composeChecked(
            interactor.apiManager.fetchComments(playableItem.id, 0, 3, true)
                .composeWithRetry()
                .composeSingle(),
            "compose(...)"
        )
            .subscribe({ onCommentsLoaded(it) }, { onCommentsLoadFailed(it) })
            .addTo(this)
    }

    /** Shows the song owner's ongoing activities and merch on sale from the fetched bulletin. */
    private fun onMoreBulletinsLoaded(response: Response<Bulletin>) {
        // If the song has no owner by the time the response arrives, nothing is shown.
        val user = playableItem.user ?: return
        // Ongoing activities come before merch in the combined list; a null body shows nothing.
        response.body()?.let { view.showUserOngoingActivities(user, it.ongoingActivityList + it.merchandiseList) }
    }

    /** CallbackDispatcher kind 7 turns the page into comment rows and shows the section. */
    private fun onCommentsLoaded(response: Response<Page<Comment>>) {
        // A null body becomes an empty Page, so the dispatcher always receives a page.
        CallbackDispatcher(this, 7).invoke(response.body() ?: Page<Comment>())
    }

    private fun onCommentsLoadFailed(error: Throwable) {
        error.printStackTrace()
        view.setCommentSectionVisible(false)
    }

    fun getDetailPageView(): DetailPageView = view

    override fun loadRecommendedSongs() {
        // The empty view is shown before the request starts, so it remains whenever the request
        // fails.
        view.showEmptyView()

        val recommendationsSingle = (
            interactor.apiManager.endpoint
                .getRecommendedSong(playableItem.id)
                .applySchedulers()
                .map { page -> page.results.orEmpty().map { Song(it) } }
                .composeWithRetry()
                .composeSingle()
        )

        recommendationsSingle
            .subscribe({
                // Swipe is turned on only after a successful load; handleError turns it off.
                view.showSongs(it)
                view.setSwipeEnabled(true)
            }, ::handleError).addTo(this)
    }

    /** A failed recommendations load shows the section's retry button instead of the list. */
    private fun handleError(error: Throwable) {
        error.printStackTrace()
        view.setSwipeEnabled(false)
    }

    fun updateClapState(song: Song, availability: ClapAvailability?) {
        // With no server answer, availability falls back to the owner's clapEnabled setting, which
        // is false when the user or config is missing, with true as the second argument.
        var clapAvailability = availability
        if (clapAvailability == null) {
            clapAvailability = ClapAvailability(song.user?.userClapConfig?.clapEnabled ?: false,
                true)
        }

        // AVAILABLE sets both flags true, UNAVAILABLE keeps enabled true but hides the button, and
        // DISABLED clears both. Each time, the enabled flag is emitted before the visible flag.
        when (clapAvailability.clapAvailabilityState(song, currentUserManager)) {
            ClapAvailabilityState.AVAILABLE -> {
                clapEnabledSubject.onNext(true)
                clapVisibleSubject.onNext(true)
            }
            ClapAvailabilityState.UNAVAILABLE -> {
                clapEnabledSubject.onNext(true)
                clapVisibleSubject.onNext(false)
            }
            ClapAvailabilityState.DISABLED -> {
                clapEnabledSubject.onNext(false)
                clapVisibleSubject.onNext(false)
            }
        }
    }

    override fun queuePlayable(target: PlayableItem, list: List<PlayableItem>) {
        playerInteractor.playItemInList(target, list)
    }

    /**
     * Unlike the other requests, this one only goes through composeWithRetry. A null body reaches
     * updateClapState as null and so takes the fallback.
     */
    fun loadSongStatus() {
        (
            interactor.apiManager.fetchClapAvailability(playableItem.id)
                .composeWithRetry()
        )
            .subscribe({ updateClapState(playableItem, it.body()) }, { it.printStackTrace() })
            .addTo(this)
    }

    override fun onAttach() {
        super.onAttach()

        // The fallback state is set first, so the subjects hold a value derived from the song
        // before the server answers.
        updateClapState(playableItem, null)
        loadSongStatus()

        // The view receives the current enabled value as soon as it subscribes.
        clapEnabledSubject
            .subscribe(view::setBadgeVisible)
            .addTo(this)

        clapVisibleSubject
            .subscribe(view::setClapVisible)
            .addTo(this)

        // Either flag shows the clap button (ResultHandler2 7); clapVisibleSubject, which
        // updateClapState sets after clapEnabledSubject, then settles it.
        Observable.combineLatest(listOf(clapEnabledSubject, reloadSubject)) {
            // combineLatest over a list hands the values over as Any, hence the cast. For example,
            // enabled false with reload true gives true.
            it.any { item -> item as Boolean }
        }.subscribe(ResultHandler2(this, 7)).addTo(this)
    }

    override fun onPlayButtonClicked() {
        // With an empty player queue the song is tracked and queued next; otherwise this song is
        // removed from the player's songs.
        if (playbackManager.songs.isEmpty()) {
            trackSongView()
        } else {
            playbackManager.removeSong(playableItem)
        }
    }

    override fun dismiss() {
        // Logged-out users get a message in place of the playlist dialog, which receives a
        // one-element id list.
        if (currentUserManager.isLoggedIn()) {
            view.showAddToPlaylistDialog(listOf(playableItem.id))
        } else {
            view.showMessage("Add to playlist")
        }
    }

    override fun addSongToPlaylist(targetPlaylist: Playlist) {
        // A new PlayableItemPlayer for the target playlist replaces any earlier one on the
        // interactor before the song is handed to it.
        interactor.player = PlayableItemPlayer(
            interactor.apiManager,
            targetPlaylist,
            interactor.playableItemRepository
        )
        interactor.player?.playItem(playableItem)
    }

    override fun onReloadRequested() {
        reloadSubject.onNext(true)
    }

    override fun disableClapTooltip() {
        // Written with apply, so the change is saved in the background; onClapPressed reads the
        // same key with a default of true.
        preferenceManager.preferences.edit().putBoolean(
            "SHOW_CLAP_TOOLTIP", false
        ).apply()
    }

    override fun reload() {
        // Always takes the CommentFetchFlow branch of setLikeEnabled.
        setLikeEnabled(true)
    }

    override fun restoreState() {
        // Shows the currently stored playableItem again through showItem.
        showItem(playableItem)
    }

    override fun observeData() {
        showEmptyList()
    }

    override fun initState() {
        // Behaves like trackSongView: posts the label and queues the song next.
        trackSongView()
    }

    override fun onEnterTransitionEnd() {
        // The fragment reports the end from two callbacks; recommendations load on the first.
        if (!enterTransitionDone) {
            enterTransitionDone = true
            loadRecommendedSongs()
        }
    }

    override fun onArtistPressed() {
        // Does nothing when the song has no user.
        playableItem.user?.let { view.setPlayableUser(UserItem(it)) }
    }

    override fun onBackPressed() {
        // Leaving the release countdown ends its refresh state and leaves the page.
        reloadSubject.onNext(false)
        view.stopRefreshing()
        view.goBack()
    }

    override fun onSharePressed() {
        view.setupShareDialog()
    }

    override fun onShowReleaseSongPressed() {
        // The countdown is over: the released song is fetched and shown.
        reload()
    }

    /** The hint under the completed countdown goes to the song, as the release button does. */
    override fun onCheckSongHintPressed() = reload()

    override fun playRecommended(target: PlayableItem, list: List<PlayableItem>) {
        playerInteractor.playItemInList(target, list)
    }

    override fun getRecommendedDialog() {
        view.showNoticeSnackbar()
    }

    override fun onCoverImageClicked(model: SongItem) {
        // A model without an image URI does nothing; otherwise the URI is passed on as a string.
        model.imageUri?.let { view.setPhotoImage(it.toString()) }
    }

    override fun onLikeClicked() {
        view.addSongToLikedItems(userLikedItemsManager, playableItem)
    }

    override fun reloadRecommendedSongs() {
        loadRecommendedSongs()
    }

    override fun onClapPressed() {
        // The clap tooltip shows on the first press only; the flag is then stored as seen.
        if (preferenceManager.preferences.getBoolean("SHOW_CLAP_TOOLTIP", true)) {
            view.showClapTooltip()
            disableClapTooltip()
        }
    }

    override fun addToPlaylist(playlist: Playlist) {
        addSongToPlaylist(playlist)
    }

    override fun onFeaturingUserClicked(user: User) {
        view.setPlayableUser(UserItem(user))
    }

    override fun onAiGeneratedTagClicked() {
        view.showStatusSnackbar()
    }

    override fun onAiAssistedTagClicked() {
        view.showMessageSnackbar()
    }

    override fun onToolbarMenuItemClicked(itemId: Int) {
        onMenuItemClicked(itemId)
    }

    override fun onMenuItemClicked(itemId: Int) {
        // Any other item id is ignored.
        when (itemId) {
            R.id.action_share_link -> view.setupShareDialog()
            R.id.action_show_report -> openReportPage()
        }
    }

    override fun openReportPage() = view.openReportPage()
}
