/*
 * Turns one stored target into a one-argument function, and the integer kind fixed at construction
 * picks what each call does. Each call casts the target and the argument to the types that kind
 * expects, does one step, and returns Unit, a Pair or a Boolean, cast to R. A wrong target or
 * argument type throws ClassCastException only when the function is called.
 */
package app.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.account.ui.EditArtistProfileFragment
import app.core.EditingSong
import app.core.SessionManager
import app.dalvetia.LordeRioApplyPresenter
import app.playback3.PlayerPresenter
import app.playlist8.PagePresenter
import app.support.ChartsGenre
import app.userprofile.UserProfilePresenter
import com.lorvinix.lorvinix.model.domain.LordeRioQuestionnaire
import com.lorvinix.lorvinix.model.domain.Page
import com.lorvinix.lorvinix.model.domain.Playlist
import com.lorvinix.lorvinix.model.domain.exception.NetworkException
import java.time.Instant
import java.time.ZoneId
import org.greenrobot.eventbus.EventBus

/**
 * Any kind without its own branch falls to the else branch. The cast to R is unchecked, so R must
 * be Boolean for kind 11, Pair for kind 3 and Unit for the rest.
 */
class CallbackDispatcher2<T1, T2, R>(private val target: T1, private val kind: Int) : Function1<T2, R> {
    override fun invoke(p1: T2): R {
        return when (kind) {
            0 -> {
                val fragment = target as EditSongFragment
                // A null CharSequence becomes the string "null" here, because toString is called
                // on the nullable value.
                val name = (p1 as CharSequence?).toString()
                fragment.presenter.onNameChanged(name)
                Unit
            }

            3 -> {
                val genre = target as ChartsGenre
                val page = p1 as Page<*>
                // The genre is paired with the page's first result, so a page with an empty
                // results list throws here.
                Pair(genre, page.results[0])
            }

            7 -> {
                val millis = p1 as Long
                val presenter = (target as EditArtistProfileFragment).presenter
                // The epoch millis are read in the device's default time zone, so the same instant
                // can give different dates on devices in different zones.
                val date = Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate()
                presenter.setBirthday(date)
                Unit
            }

            9 -> {
                (p1 as EditingSong).name = target as String
                Unit
            }

            11 -> {
                val view = p1 as View
                val parent = target as RecyclerView
                // View.bottom is measured in the parent's coordinates, and here it is compared
                // with the size of the parent's bottom padding.
                view.bottom >= parent.paddingBottom
            }

            12 -> {
                (target as PlayerPresenter).view.finish()
                Unit
            }

            13 -> {
                (target as LordeRioApplyPresenter).view.showQuestionnaire(p1 as LordeRioQuestionnaire)
                Unit
            }

            14 -> {
                val error = p1 as Throwable
                val sessionManager = target as SessionManager
                // Only a 401 network error clears both stored tokens, and in that case a new
                // throwable is logged in place of the original. Any other error is printed as it
                // is.
                if (error is NetworkException && error.networkError.statusCode == 401) {
                    sessionManager.saveTokens(null, null)
                    Throwable("invalid token condition").printStackTrace()
                } else {
                    error.printStackTrace()
                }
                Unit
            }

            18 -> {
                val playlist = p1 as Playlist
                val presenter = target as PagePresenter
                EventBus.getDefault().post(Playlist.PlaylistUpdatedEvent(playlist))
                presenter.view.showEmptyState()
                presenter.view.hideEmptyState()
                Unit
            }
            else -> {
                val error = p1 as Throwable
                val presenter = target as UserProfilePresenter
                error.printStackTrace()
                presenter.view.showInformationLoadError()
                Unit
            }

        } as R
    }

}
