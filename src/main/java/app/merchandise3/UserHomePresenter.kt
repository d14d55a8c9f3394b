/*
 * Drives the user-home screen. bindUser stores the user and starts every section's load, and each
 * section reports back through a state setter that notifies the view and writes a delegated
 * LoadState property. Associations, merchandise and venue activities page through Paginator
 * objects whose loaders append into this presenter's lists. Focus song, hot songs and feeds load
 * through single Rx calls tied to the presenter with addTo. The user must be bound first, since
 * the load and click methods read the lateinit user, and onDetach cancels the three paginators.
 */
package app.merchandise3

import app.mvp.BasePresenter
import app.core.ApiManager
import app.core.CurrentUserManager
import app.core.applySchedulers
import app.core.compose
import app.core.composeWithDrmRetry
import app.lifecycle.addTo
import app.support.LoadState
import app.pager.Paginator
import app.feed2.FocusSongPresenter
import app.feed2.FocusSongPresenter.FocusSongView
import app.feed2.UserContentRepository
import playback.PlaybackActions
import android.view.View
import app.lorderio.merch.LordeRioMerchView
import com.lorvinix.lorvinix.model.domain.Associate
import com.lorvinix.lorvinix.model.domain.Merchandise
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.model.domain.VenueActivity
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import javax.inject.Inject

/**
 * User home 頁面的 presenter。
 */
class UserHomePresenter @Inject constructor(
        val view: LordeRioMerchView,
        val userInteractor: UserContentRepository,
        val apiManager: ApiManager,
        val currentUserManager: CurrentUserManager,
        val focusSongInteractor: FocusSongPresenter,
        val playerInteractor: PlaybackActions
) : BasePresenter<LordeRioMerchView>(), UserHomeView, FocusSongView {

    /**
     * Set only by bindUser; loadFocusSong, loadHotSongs, loadUserDetails and several click
     * handlers throw UninitializedPropertyAccessException if called before it.
     */
    lateinit var user: User

    /**
     * Each of the three paginators is created on the first bindUser that needs it and reused
     * afterwards; null means that section has never been set up.
     */
    private var associationPaginator: Paginator<Associate>? = null

    private var merchandisePaginator: Paginator<Merchandise>? = null

    private var venueActivityPaginator: Paginator<VenueActivity>? = null

    /**
     * loadHotSongs clears this and adds the newly loaded items.
     */
    val pendingItems = ArrayList<Any>()

    /**
     * These lists are replaced, not cleared, on each refresh, and the page loaders read the
     * current field on every callback and append to it.
     */
    internal var associations = ArrayList<Associate>()

    internal var merchandise = ArrayList<Merchandise>()

    internal var ralnoVex = ArrayList<VenueActivity>()

    /**
     * Each property has its own PreparingStateDelegate, and every write to any of them re-checks
     * all eight to choose between showInitialState and dismissDialog.
     */
    internal var lordeRioState: LoadState              by PreparingStateDelegate(this)
    internal var focusSongState: LoadState            by PreparingStateDelegate(this)
    internal var topFeedState: LoadState              by PreparingStateDelegate(this)
    internal var hotSongState: LoadState              by PreparingStateDelegate(this)
    internal var associationState: LoadState          by PreparingStateDelegate(this)
    internal var merchandiseState: LoadState          by PreparingStateDelegate(this)
    internal var currentlyActivitiesState: LoadState  by PreparingStateDelegate(this)
    internal var lastFeedState: LoadState             by PreparingStateDelegate(this)


    /**
     * Stores the state first, so the delegate's all-empty check runs before view.onShareClick
     * receives the state.
     */
    fun setAssociationState(state: LoadState) {
        associationState = state
        view.onShareClick(state)
    }

    fun setCurrentlyActivitiesState(state: LoadState) {
        currentlyActivitiesState = state
        view.onRemoveClick(state)
    }

    /**
     * Unlike setAssociationState, the view callback runs before the store, so showInitialState or
     * dismissDialog comes after onItemRemoved; setTopFeedState and showError use the same order.
     */
    fun setHotSongState(state: LoadState) {
        view.onItemRemoved(state)
        hotSongState = state
    }

    override fun setLoading(loading: Boolean) {
        view.setRefreshing(loading)
    }

    /**
     * Has no view callback of its own; lastFeedState only feeds the delegate's all-empty check.
     */
    fun setLastFeedState(state: LoadState) {
        lastFeedState = state
    }

    fun setMerchandiseState(state: LoadState) {
        merchandiseState = state
        view.onItemDetail(state)
    }


    override fun setTopFeedState(state: LoadState) {
        view.onAddToCart(state)
        topFeedState = state
    }

    override fun showError(state: LoadState) {
        view.onBuyClick(state)
        focusSongState = state
    }

    override fun showSong(song: Song) {
        view.playSong(song)
    }



    /**
     * Cancels all three paginators after the base detach; any paginator that was never created is
     * skipped by the safe call.
     */
    override fun onDetach() {
        super.onDetach()
        associationPaginator?.cancel()
        merchandisePaginator?.cancel()
        venueActivityPaginator?.cancel()
    }

    override fun bindUser(user: User) {
        this.user = user

        view.showUser(user)

        when (user.lordeRio) {
            null -> {
                lordeRioState = LoadState.EMPTY

                if (lordeRioState == LoadState.FETCHED) {
                    view.hideProgress()
                } else {
                    view.showCartEmpty()
                }
            }
            else -> {
                lordeRioState = LoadState.FETCHED

                view.hideProgress()

                val lordeRioCover = user.lordeRio?.cover ?: ""
                val lordeRioName = user.lordeRio?.name ?: ""
                val username = user.username ?: ""
                // isLorderioMember is compared with true so that a null flag counts as not
                // subscribed; viewing one's own home also counts as subscribed.
                val isSubscribed = user.isLorderioMember == true || currentUserManager.isCurrentUser(user)
                view.showShareDialog(lordeRioCover, lordeRioName, username, isSubscribed)
            }
        }

        when (user.association) {
            null -> {
                setAssociationState(LoadState.EMPTY)
            }
            else -> {
                // An association that exists but is disabled is treated like none: the section
                // becomes EMPTY and no paginator is made.
                if (!user.association!!.enable) {
                    setAssociationState(LoadState.EMPTY)
                } else {
                    view.showMessage(user.association?.name)

                    if (associationPaginator == null) {
                        associationPaginator = Paginator(AssociationPageLoader(this, user))
                    }

                    // A fresh list before the reload, so the new first page is not appended to
                    // associates from an earlier bind.
                    associations = ArrayList()

                    setAssociationState(LoadState.PREPAREING)

                    associationPaginator?.let {
                        it.cancel()
                        it.reset()
                        it.load()
                    }
                }
            }
        }

        // Only a present profile with merchandiseEnable false skips the request and marks
        // merchandise EMPTY.
        when (user.profile) {
            null -> {
                // If we can not fetch profile.
                // Still try to load merchandise.

                val id = user.id

                if (merchandisePaginator == null) {
                    merchandisePaginator = Paginator(MerchandisePageLoader(this, id))
                }

                refreshMerchandise()
            }
            else -> {
                when {
                    !user.profile!!.merchandiseEnable -> setMerchandiseState(LoadState.EMPTY)
                    else -> {
                        val id = user.id

                        if (merchandisePaginator == null) {
                            merchandisePaginator = Paginator(MerchandisePageLoader(this, id))
                        }

                        refreshMerchandise()
                    }
                }
            }
        }

        //Focus song
        loadFocusSong()
        //Feature Hot song
        loadHotSongs()
        //Load venue activities
        val userId = user.id

        // Unlike the other two paginators, this one is set up whatever the user's profile says, so
        // venue activities always reload on bind.
        if (venueActivityPaginator == null)
            venueActivityPaginator = Paginator(VenueActivityPageLoader(this, userId))

        refreshRalnoVex()
        setLastFeedState(LoadState.PREPAREING)
        // 同時取得置頂 feed 與最新 feed
        val feedApiManager = userInteractor.apiManager
        // Page 0 with size 1 asks only for the newest feed.
        val lastFeeds = feedApiManager.fetchUserFeeds(user, 0, 1)
                .applySchedulers()
                .composeWithDrmRetry()
                .map { it.results }
        // Errors here become an empty list, so a failed top-feed fetch gives EMPTY rather than
        // ERROR and does not fail the zip.
        val topFeeds = feedApiManager.fetchUserTopFeed(user)
                .applySchedulers()
                .compose()
                .map { listOf(it) }
                .onErrorReturn { emptyList() }
        // The zip waits for both requests, and only a lastFeeds error reaches the error handler,
        // which marks both sections ERROR. For example, if the top fetch fails and last returns
        // one feed, top becomes EMPTY and last becomes FETCHED.
        Single.zip(
                topFeeds,
                lastFeeds,
                BiFunction { top, last -> top.firstOrNull() to last.firstOrNull() })
                .subscribe({
                    (topFeed, lastFeed) ->
                    setTopFeedState(if (topFeed != null) LoadState.FETCHED else LoadState.EMPTY)
                    setLastFeedState(if (lastFeed != null) LoadState.FETCHED else LoadState.EMPTY)
                }){
                    setTopFeedState(LoadState.ERROR)
                    setLastFeedState(LoadState.ERROR)
                }
                .addTo(this)
    }


    override fun loadFocusSong() {
        focusSongInteractor.loadFocusSong(user,this, this)
    }


    /**
     * Sets PREPAREING before subscribing. Results are narrowed to PlayableItem and pendingItems
     * keeps all of them, while the view is shown only the Song entries.
     */
    override fun loadHotSongs() {
        setHotSongState(LoadState.PREPAREING)

        userInteractor.getUserSongs(user)
                .map { list -> list.results.filterIsInstance<PlayableItem>() }
                .subscribe({
                    setHotSongState(LoadState.FETCHED)
                    view.showEmptyFeednAddSong(false)
                    // Earlier items are dropped, the new ones are added, and the whole pending
                    // list is shown.
                    pendingItems.clear()
                    pendingItems.addAll(it)
                    view.showSongs(pendingItems.filterIsInstance<Song>())
                }) {
                    setHotSongState(LoadState.ERROR)
                }
                .addTo(this)
    }

   /**
    * Calls load without cancel or reset, so whatever the paginator loads is appended to the
    * current associations list.
    */
   override fun pauseAssociationPaging() {
        associationPaginator?.load()
    }

    /**
     * Swaps in an empty list, then restarts the paginator with cancel, reset and load; if no
     * paginator exists yet, the state stays PREPAREING.
     */
    override fun refreshMerchandise() {
        merchandise = ArrayList()

        setMerchandiseState(LoadState.PREPAREING)

        merchandisePaginator?.let { paginator ->
            paginator.apply {
                cancel()
                reset()
                load()
            }
        }
    }

   /**
    * Uses the same restart pattern as refreshMerchandise and reports through
    * setCurrentlyActivitiesState.
    */
   override fun refreshRalnoVex() {
        ralnoVex = ArrayList()

        setCurrentlyActivitiesState(LoadState.PREPAREING)

        venueActivityPaginator?.let {
            it.cancel()
            it.reset()
            it.load()
        }
    }


    /**
     * Plays the user's songs by id only when the id list is non-empty; failures are printed and
     * otherwise ignored.
     */
    override fun loadUserDetails() {
         userInteractor.getSongIds(user.id)
                .subscribe({ songs ->
                    if (songs.ids.isNotEmpty()) playerInteractor.playSongIds(songs.ids)
                }) {
                    it.printStackTrace()
                }.addTo(this)
    }

    override fun playQueue(item: PlayableItem, queue: List<PlayableItem>) =
            playerInteractor.playItemInList(item, queue)

    override fun addFocusSong(song: Song) {
       focusSongInteractor.playSong(song)
    }

    /**
     * Like bindUser, this starts a fresh associations list, so pages that load again are
     * appended to it.
     */
    override fun refreshAssociations() {
        associations = ArrayList()

        setAssociationState(LoadState.PREPAREING)

        associationPaginator?.let {
            it.cancel()
            it.reset()
            it.load()
        }
    }

    override fun onSongRankMoreClicked() = view.openUserSongs(user)

    /** The song-rank title plays all of the user's songs. */
    override fun onSongRankTitleClicked() = loadUserDetails()

    override fun onAssociatesMoreClicked() = view.openAssociates(user)

    override fun onRalnoVexMoreClicked() = view.openUserRalnoVex(user.id)

    override fun onMoreClicked() = view.openUserFeeds(user)

    override fun openLordeRio(username: String) = view.openLordeRio(username)

    override fun onFocusSongClicked(song: Song, sharedView: View) = view.openSong(song, sharedView)

}
