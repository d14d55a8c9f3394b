/*
 * Routes one incoming value to a presenter or fragment reaction chosen by caseIndex, such as
 * saving notification settings after updating the view, showing errors, hiding progress, flagging
 * a paginator as active on subscription, or reporting playlist search results. Each case casts
 * owner and value to the types it expects. The only state is the two constructor values, and every
 * case returns Unit, so the class fits a side-effect callback slot.
 */
package app.notification

import app.clap.ThankLetterPresenter
import app.dalvetia.LordeRioInfoPresenter
import app.dalvetia.InvitationLinkPresenter
import app.merchandise3.UserProfilePresenter
import app.notification2.NotificationListPresenter
import app.pager.Paginator
import app.rx.transform.ChartPresenter
import app.search4.SearchPresenter
import app.support.LoadState
import app.userprofile2.UserProfileFragment
import com.lorvinix.lorvinix.model.domain.LordeRioQuestionnaire
import com.lorvinix.lorvinix.model.domain.InvitationLinks
import com.lorvinix.lorvinix.model.domain.NotificationSetting
import com.lorvinix.lorvinix.model.domain.Playlist
import io.reactivex.disposables.Disposable

/** Several small callbacks bound to [owner]; [caseIndex] selects which one runs. */
class CallbackDispatcher(val owner: Any, val caseIndex: Int) : (Any?) -> Any? {
    /**
     * Casts run before any side effect, so a mismatched owner or value throws ClassCastException
     * and nothing on the view changes.
     */
    override fun invoke(value: Any?): Any? {
        // Any index not matched, such as 11 or -1, falls to the playlist branch: an empty list
        // sets EMPTY and refreshes the loading state without calling showPlaylists, while a list
        // of 3 sets FETCHED, refreshes, then shows those 3 items.
        when (caseIndex) {
            // The view is updated from the setting first, then the whole setting object is passed
            // on to be saved.
            0 -> { val p = value as NotificationSetting; val o = owner as NotificationSettingsPresenter; o.view.setReplyComment(p.replyComment); o.saveNotificationSetting(p) }
            1 -> { val p = value as NotificationSetting; val o = owner as PushNotificationSettingsPresenter; o.view.setVenueActivityNotification(p.venueactivityInteractive); o.savePushNotificationSettings(p) }
            2 -> { val e = value as Throwable; val o = owner as ChartPresenter; o.view.showError() }
            3 -> { val e = value as Throwable; val o = owner as ThankLetterPresenter; o.view.showProgress(false) }
            // An Rx subscribe hook passes a Disposable, so this marks the paginator active as soon
            // as a request is subscribed.
            4 -> { val d = value as Disposable; val o = owner as Paginator<*>; o.active = true }
            5 -> { val p = value as InvitationLinks; val o = owner as InvitationLinkPresenter; o.view.publishUpdate(p); o.view.setEnabledSwitch(p.enable) }
            6 -> { val p = value as LordeRioQuestionnaire; val o = owner as LordeRioInfoPresenter; o.view.setQuestionnaireEnabled(p.questionsEnable) }
            // broadcastState is set before renderItems so the render pass sees ERROR.
            8 -> { val e = value as Throwable; val o = owner as NotificationListPresenter; o.broadcastState = LoadState.ERROR; o.renderItems(); e.printStackTrace() }
            9 -> { val e = value as Throwable; val o = owner as UserProfilePresenter; o.updateSongState(LoadState.ERROR) }
            10 -> { val p = value as Boolean; val companion = UserProfileFragment.Companion; val o = owner as UserProfileFragment; o.presenter.onResult(p) }
            else -> { val items = value as List<Playlist>; val o = owner as SearchPresenter; if (items.isEmpty()) { o.playlistsLoadState = LoadState.EMPTY; o.view.updatePlaylistState(o.playlistsLoadState); o.updateLoadingState() } else { o.playlistsLoadState = LoadState.FETCHED; o.view.updatePlaylistState(o.playlistsLoadState); o.updateLoadingState(); o.view.showPlaylists(items) } }
        }
        // Reached by every case, since no branch returns early.
        return Unit
    }
}
