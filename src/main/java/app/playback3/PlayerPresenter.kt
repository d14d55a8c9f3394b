/*
 * Drives the player screen by mapping playback-state and queue flows onto view calls and by
 * handling EventBus events for back press, seeking and song dialogs. On attach it also pages
 * through the user's joined fan clubs to show one not yet recorded in preferences. onAttach starts
 * these and onDetach cancels the paginator and unregisters, so the two must be paired.
 */
package app.playback3

import android.net.Uri
import app.callback.PagedLoader
import app.core.ApiClient
import app.core.AppPreferences
import app.core.SessionManager
import app.core.applySchedulers
import app.home.inject.HomeView
import app.merch.ResponseMapper
import app.mvp.BasePresenter
import app.notification.BoundActionHandler
import app.pager.Paginator
import app.playback4.PlaybackQueue
import app.player.PlaybackState
import app.player.BackPressEvent
import app.player.PlayerController
import app.player.SeekTarget
import app.player.SongItem
import app.presenter2.ErrorConsumer
import app.support.BitmapLoader
import app.ui.CallbackDispatcher2
import app.ui.ClickListenerAdapter
import app.ui.DispatchConsumer
import app.uri2.UriPredicate
import com.lorvinix.lorvinix.model.domain.LordeRioMember
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class PlayerPresenter @Inject constructor(
  val view: HomeView,
  val interactor: UriPredicate,
  val playbackManager: PlayerController,
  val apiManager: ApiClient,
  val currentUserManager: SessionManager,
  val playerItemDataSource: PlaybackQueue,
  val preferenceManager: AppPreferences,
) : BasePresenter<HomeView>(), PlayerView {

  /**
   * Only notifyActive pushes values here. A PublishSubject keeps none, so signals sent before
   * observeStateChanges subscribes are lost.
   */
  val stateSubject = PublishSubject.create<Boolean>()
  /**
   * Stays null when the user is not logged in at attach time, so onDetach cancels it only if it
   * was set.
   */
  var paginator: Paginator<LordeRioMember>? = null

  override fun handleUri(uri: Uri) = interactor.isSupported(uri)

  override fun observeStateChanges() {
    // timeInterval pairs each signal with the milliseconds since the previous one. skip(1) drops
    // the first signal, whose interval is counted from subscription instead.
    disposables.add(
      stateSubject
        .doOnNext(ErrorConsumer(BoundActionHandler(this, 8), 14))
        .timeInterval(TimeUnit.MILLISECONDS)
        .skip(1)
        .filter(ClickListenerAdapter(ResponseMapper(7), 4))
        .subscribe(DispatchConsumer(CallbackDispatcher2<PlayerPresenter, Any?, Any?>(this, 12), 11)),
    )
  }

  override fun notifyActive() = stateSubject.onNext(true)

  override fun refreshCurrentUser() = currentUserManager.refreshCurrentUser()

  @Subscribe
  fun displayDialog(event: BackPressEvent) {
    view.onBackPressed2()
  }

  override fun release() = playbackManager.release()

  override fun stop() = playbackManager.stopPlayback()

  override fun onAttach() {
    // Connects the player to PlaybackService's media session; clearQueue is the controller's
    // connect call.
    playbackManager.clearQueue()
    playbackManager.playerStateFlow.onEach {
      when (it) {
        PlaybackState.PLAYING -> view.expandPlayer()
        PlaybackState.BUFFERING -> view.refreshFeed()
        PlaybackState.PAUSED,
        PlaybackState.STOPPED,
        PlaybackState.IDLE,
        PlaybackState.ERROR
          -> view.showLoading()
      }
    }
      .launchIn(scope)

    playerItemDataSource.playerItemsFlow.onEach {
      // Each emission reads the controller's current song rather than the emitted items. With no
      // current song, the dialog is dismissed.
      val curSong = playbackManager.currentSong
      if (curSong == null) {
        view.dismissDialog()
      } else {
        // A fresh loader is made per emission. Its listener is set before fetchUrl so the palette
        // result reaches PaletteCallback.
        val bitmap = BitmapLoader()
        val listener = PaletteCallback(bitmap, this)
        bitmap.paletteListener = listener
        curSong.image?.let { bitmap.fetchUrl(Uri.parse(it).toString()) }

        view.playSong(curSong)
        view.collapsePlayer()
      }
    }.launchIn(scope)

    // Registering is what delivers events to the @Subscribe handlers below, and onDetach
    // unregisters.
    EventBus.getDefault().register(this)

    if (currentUserManager.isLoggedIn) {
      val lordeRioList = arrayListOf<LordeRioMember>()

      // lordeRioList collects every page, and the comparison runs only once, after the last page.
      paginator = Paginator<LordeRioMember>(object : PagedLoader<LordeRioMember> {
        override fun loadPage(paginator: Paginator<LordeRioMember>, page: Int, count: Int) =
          apiManager.fetchMineJoinedFanClubs(page, count).applySchedulers()

        override fun onPageLoaded(
          paginator: Paginator<LordeRioMember>, data: List<LordeRioMember>, isFirstPage: Boolean,
        ) {
          lordeRioList.addAll(data)

          // Until the last page arrives, each loaded page triggers the next load, so pages are
          // fetched one after another.
          if (paginator.endReached) {
            // The stored set is read again for each member. For example, with {a} stored and a, b,
            // c loaded, b and c remain.
            val unjoinedFanClubs = lordeRioList.filter { lordeRioMember ->
              val storedFanClubsId = preferenceManager.preferences
                .getStringSet("JOINED_FAN_CLUB_LIST", hashSetOf())?.toList()
                .orEmpty()

              lordeRioMember.id !in storedFanClubsId
            }

            if (unjoinedFanClubs.isNotEmpty()) {
              // The most recently modified unjoined club is shown, and nothing is shown if its
              // lordeRio is null. The callback stores the ids of every loaded club, not only the
              // unjoined ones.
              unjoinedFanClubs.maxBy { it.lastModified.time }.lordeRio?.let { lordeRio ->
                view.showLordeRio(
                  lordeRio,
                  CallbackFunction(this@PlayerPresenter, lordeRioList, 0),
                )
              }
            } else {
              view.updateMiniPlayer()
            }
          } else {
            paginator.load()
          }
        }

        // Errors are only printed, and loading stops with no retry.
        override fun onPageError(paginator: Paginator<LordeRioMember>, error: Throwable?) {
          error?.printStackTrace()
        }
      }).also { it.load() }
    }
  }

  override fun onDetach() {
    super.onDetach()
    paginator?.cancel()
    EventBus.getDefault().unregister(this)
  }

  @Subscribe(priority = -1)
  fun onPositionUpdatedEvent(event: SeekTarget) {
    // positionMs is narrowed with toInt and used as the tab index. Priority -1 makes this run
    // after default-priority subscribers.
    val index = event.positionMs.toInt()
    view.selectTab(index)
  }

  @Subscribe
  fun onShowExclusiveSongDialogEvent(event: SongItem) = view.showSong(event.song)
}
