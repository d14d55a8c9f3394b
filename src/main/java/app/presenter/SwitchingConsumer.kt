/*
 * Applies the same dispatch scheme as SwitchingCallback to a separate set of handlers. Each case
 * casts the target and the value to its own types, acts on the view or presenter, and returns
 * Unit. Case numbers not listed, for example 2, 4 or 8 to 11, fall to the final branch, which
 * expects a KeywordHistoryPresenter and a list of search records.
 */
package app.presenter

import app.comment.ChildCommentPresenter
import app.feed.list.FeedPresenter
import app.dalvetia.LordeRioQuestionnairePresenter
import app.clap5.ClapPresenter
import app.search4.KeywordHistoryPresenter
import app.search4.SearchPresenter
import app.presenter4.VenueActivityPresenter
import app.merchandise3.UserHomePresenter
import app.notification.PushNotificationSettingsPresenter
import app.support.LoadState
import ui.player.lyrics.PlayerLyricsFragment
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.domain.DeleteAccountReason
import com.lorvinix.lorvinix.model.domain.SearchRecord
import com.lorvinix.lorvinix.model.domain.ClapCard
import com.lorvinix.lorvinix.model.domain.NotificationSetting
import io.reactivex.disposables.Disposable

class SwitchingConsumer(private val boundTarget: Any, private val caseIndex: Int) : (Any?) -> Any? {

    /**
     * The suppression covers the list casts in cases 0, 13 and 15 and the final branch. Element
     * types are not checked, so a wrong element fails only when it is read.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(value: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val s = value as List<*>
                val f = boundTarget as DeleteAccountReasonPresenter
                f.view.showReasons(s as List<DeleteAccountReason>)
                Unit
            }
            1 -> {
                val s = value as NotificationSetting
                val f = boundTarget as PushNotificationSettingsPresenter
                // Same ordering as SwitchingCallback case 1: the view is updated first, then the
                // setting is saved.
                f.view.setCommentLike(s.commentLike)
                f.savePushNotificationSettings(s)
                Unit
            }
            3 -> {
                val song = value as Song
                (boundTarget as ChildCommentPresenter).onItemLoaded(song)
                Unit
            }
            5 -> {
                val t = value as Throwable
                boundTarget as VenueActivityPresenter
                boundTarget.view.setLoadState(LoadState.ERROR)
                Unit
            }
            6 -> {
                val t = value as Song
                boundTarget as FeedPresenter
                // The presenter is passed explicitly to the shared showItemActions function.
                FeedPresenter.showItemActions(boundTarget, t)
                Unit
            }
            7 -> {
                val d = value as Disposable
                boundTarget as LordeRioQuestionnairePresenter
                // The Disposable value is only cast; the effect of this case is showing loading.
                boundTarget.view.showLoading()
                Unit
            }
            12 -> {
                val height = value as Int
                boundTarget as PlayerLyricsFragment
                with(boundTarget.binding) {
                    // Left, top and right padding are kept, and only the bottom padding is set to
                    // the received height.
                    rootView.setPadding(rootView.paddingLeft, rootView.paddingTop, rootView.paddingRight, height)
                }
                Unit
            }
            13 -> {
                val s = value as List<*>?
                boundTarget as UserHomePresenter
                // Items accumulate in pendingItems across calls, and a null list adds nothing. The
                // state follows the accumulated list, not the new one. For example, with 3 pending
                // items and s null, the state becomes FETCHED but showSongs is not called.
                boundTarget.pendingItems.run {
                    s?.let {
                        addAll(it as Collection<Any>)
                    }
                    if (isEmpty()) {
                        boundTarget.setHotSongState(LoadState.EMPTY)
                    } else {
                        boundTarget.setHotSongState(LoadState.FETCHED)
                        s?.let { boundTarget.view.showSongs(it as List<Song>) }
                    }
                }
                Unit
            }
            14 -> {
                val card = value as ClapCard
                boundTarget as ClapPresenter
                // Loading is hidden before the card is shown.
                boundTarget.view.hideLoading()
                boundTarget.view.showClapCard(card)
                Unit
            }
            15 -> {
                val s = value as List<*>
                boundTarget as SearchPresenter
                // An empty list sets EMPTY and never calls showSongs. Both branches store the
                // state, push it, and recompute the combined state before any songs are shown.
                if (s.isEmpty()) {
                    boundTarget.songsLoadState = LoadState.EMPTY
                    boundTarget.view.updateSongsLoadState(boundTarget.songsLoadState)
                    boundTarget.updateLoadingState()
                } else {
                    boundTarget.songsLoadState = LoadState.FETCHED
                    boundTarget.view.updateSongsLoadState(boundTarget.songsLoadState)
                    boundTarget.updateLoadingState()
                    boundTarget.view.showSongs(s as List<Song>)
                }
                Unit
            }
            else -> {
                val records = value as List<*>
                boundTarget as KeywordHistoryPresenter
                boundTarget.view.showSearchRecords(records as MutableList<SearchRecord>)
                // The clean button is visible only when at least one record exists.
                boundTarget.view.setCleanButtonVisible(records.isNotEmpty())
                Unit
            }
        }
    }
}
