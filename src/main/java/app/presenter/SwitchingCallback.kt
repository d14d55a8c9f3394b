/*
 * Packs many unrelated handlers into one function object. The constructor fixes a target and a
 * case number, and each invoke casts both the incoming value and the target to the types that case
 * expects, then runs it. All cases return Unit except case 12, which returns text or null. A
 * mismatch between case number, target type and value type fails with ClassCastException only when
 * invoked, not at construction. Any number not listed, such as 15, reaches the last branch, which
 * expects a SearchPresenter.
 */
package app.presenter

import app.core.EditingSong
import app.core.CurrentUserManager
import app.display.UserItem
import app.clap.UserPresenter
import app.common.callback.VenueActivityFragment
import app.feed.DiscoverPresenter
import app.merchandise3.UserProfilePresenter
import app.notification.NotificationSettingsPresenter
import app.notification.PushNotificationSettingsPresenter
import app.presenter4.VenueActivityPresenter
import app.rx.transform.ChartPresenter
import app.search4.SearchPresenter
import app.support.LoadState
import app.util.joinWithBullets
import comment2.ContentDetailPresenter
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.Album
import com.lorvinix.lorvinix.model.domain.Auth
import com.lorvinix.lorvinix.model.domain.ClapAcknowledge
import com.lorvinix.lorvinix.model.domain.NotificationSetting
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.domain.exception.NetworkException
import retrofit2.HttpException
import androidx.recyclerview.widget.RecyclerView
import android.content.Intent
import android.widget.CompoundButton

/**
 * boundTarget must have the exact type that the chosen caseIndex casts it to. Cases 8 and 9 use a
 * captured value rather than a presenter.
 */
class SwitchingCallback(
    private val boundTarget: Any,
    private val caseIndex: Int
) : (Any?) -> Any? {

    override operator fun invoke(value: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val t = value as Throwable
                boundTarget as DeleteAccountPresenter
                // The code is compared as a string, so only an exact "102001" match navigates.
                if (t is NetworkException && t.networkError.errorCode() == "102001") {
                    boundTarget.view.navigateToSupport()
                }
                Unit
            }
            1 -> {
                val s = value as NotificationSetting
                boundTarget as NotificationSettingsPresenter
                val f = boundTarget.view
                // The comment-like flag reaches the view before the whole setting is saved.
                f.setCommentLike(s.commentLike)
                boundTarget.saveNotificationSetting(s)
                Unit
            }
            2 -> {
                val s = value as NotificationSetting
                boundTarget as PushNotificationSettingsPresenter
                val f = boundTarget.view
                // This mirrors case 1 for the push settings presenter, using the recommend flag.
                f.setRecommend(s.recommend)
                boundTarget.savePushNotificationSettings(s)
                Unit
            }
            3 -> {
                val t = value as Throwable
                boundTarget as ChartPresenter
                boundTarget.view.showError()
                Unit
            }
            4 -> {
                val t = value as Throwable
                boundTarget as UserPresenter
                // A 404 means there is no acknowledgement, so empty content is bound instead of an
                // error. Any other failure hides progress and then shows the error.
                if (t is NetworkException && t.networkError.statusCode == 404) {
                    boundTarget.view.bindAcknowledge(ClapAcknowledge.emptyContent())
                } else {
                    val f = boundTarget.view
                    f.showProgress(false)
                    f.showError()
                }
                Unit
            }
            5 -> {
                val intent = value as Intent
                boundTarget as VenueActivityFragment
                // The intent starts only if some activity resolves it. Otherwise nothing happens,
                // which avoids ActivityNotFoundException.
                if (intent.resolveActivity(boundTarget.baseActivity.packageManager) != null) {
                    boundTarget.baseActivity.startActivity(intent)
                }
                Unit
            }
            6 -> {
                val t = value as Throwable
                boundTarget as DiscoverPresenter
                boundTarget.view.setLoadState(LoadState.ERROR)
                Unit
            }
            7 -> {
                val error = value as Throwable
                boundTarget as ContentDetailPresenter
                if (error is HttpException) {
                    val code = error.code()
                    // Only HTTP 403 and 404 show the unavailable state. Every error, including
                    // those two, is printed.
                    if (code == 403 || code == 404) {
                        boundTarget.view.showUnavailable()
                    }
                }
                error.printStackTrace()
                Unit
            }
            8 -> {
                val s = value as EditingSong
                // The captured list is assigned as-is; its element type is fixed by the property
                @Suppress("UNCHECKED_CAST")
                val list = boundTarget as List<Nothing>
                s.featuringUsers = list
                Unit
            }
            9 -> {
                val s = value as EditingSong
                // The captured Album is assigned to the song passed in.
                s.album = boundTarget as Album
                Unit
            }
            10 -> {
                val list = value as List<*>
                boundTarget as VenueActivityPresenter
                val f = boundTarget.view
                // The list is set once here and again in the non-empty branch. An empty list is
                // still pushed to the view before the state becomes EMPTY.
                f.setActivities(list)
                val isNotEmpty = list.isNotEmpty()
                f.let {
                    if (isNotEmpty) {
                        it.setActivities(list)
                        it.setLoadState(LoadState.FETCHED)
                        it.showContent()
                        it.hideLoading()
                    } else {
                        it.setLoadState(LoadState.EMPTY)
                    }
                }
                Unit
            }
            11 -> {
                val s = value as Auth
                boundTarget as CurrentUserManager
                // Caches are cleared before the new session is stored. The cookie check then uses
                // the same token.
                boundTarget.localStore.clearCaches()
                val user = s.user
                boundTarget.updateSession(s.token, user)
                boundTarget.cookieManager.checkHealth(s.token)
                Unit
            }
            12 -> {
                val t = value as PlayableItem
                boundTarget as RecyclerView
                // This is null when the item has no user.
                val userName = t.user?.let { UserItem(it).welcomeMessage }
                if (t is Album) {
                    val songCount = boundTarget.context?.getString(R.string.welcome_new_featured_album_song_count, t.publicSongsCount)
                    // listOfNotNull drops missing parts. An album with no user yields just the
                    // song count, and with no context just the user text. If both are null, the
                    // list is empty.
                    listOfNotNull(userName, songCount).joinWithBullets()
                } else {
                    userName
                }
            }
            13 -> {
                val s = value as Boolean
                boundTarget as CompoundButton
                // The state is set directly, so any change listener on the button still fires.
                boundTarget.isChecked = s
                Unit
            }
            14 -> {
                val t = value as Throwable
                boundTarget as UserProfilePresenter
                boundTarget.updateFeatureSongState(LoadState.ERROR)
                Unit
            }
            else -> {
                val t = value as Throwable
                boundTarget as SearchPresenter
                // The state is stored on the presenter first and that stored value goes to the
                // view. Only then is the combined loading state recomputed.
                boundTarget.playlistsLoadState = LoadState.ERROR
                boundTarget.view.updatePlaylistsLoadState(boundTarget.playlistsLoadState)
                boundTarget.updateLoadingState()
                Unit
            }
        }
    }
}
