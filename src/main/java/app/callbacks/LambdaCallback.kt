/*
 * Acts as a single function object that picks a target type and action from `kind` and casts the
 * argument to the type that branch expects. Each call runs exactly one branch and touches only the
 * target. A target or value of the wrong type throws ClassCastException. PositiveButtonListener
 * wraps an instance to receive picker selections.
 */
package app.callbacks

import app.clap.ClapSongsPresenter
import app.comment.CommentPresenter
import app.comment.ChildCommentPresenter
import app.comment.CommentPresenter3
import app.core.SessionManager
import app.page.PagePresenter
import app.playlist.edit.EditSongPresenter
import app.rx.transform.ChartPresenter
import app.studio2.StudioMusicFragment
import app.userprofile.UserProfilePresenter2
import app.util.formatDate
import app.util.time.DatePattern
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.Bulletin
import com.lorvinix.lorvinix.model.domain.Feed
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.domain.ResponseContainer
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.domain.User
import java.util.Date
import org.greenrobot.eventbus.EventBus

// Shared function; kind selects which target and which of its actions is used.
class LambdaCallback(
    val target: Any,
    val kind: Int
) : (Any?) -> Any? {

    /**
     * Only kind 14 returns a value, and every other kind returns Unit.
     */
    override fun invoke(value: Any?): Any? {
        // Any kind not listed, for example 1, 2, 3 or 8, falls to the UserProfilePresenter2
        // branch.
        when (kind) {
            // The value is epoch milliseconds, and a null selection is ignored. The date is
            // formatted with DatePattern.FULL_DATE before it reaches the presenter.
            0 -> with(target as UserEditFragment) {
                (value as Long?)?.let {
                    presenter.updateDate(
                        Date(it).formatDate(format = DatePattern.FULL_DATE)
                    )
                }
            }
            // Kinds 4 and 16 ignore the value.
            4 -> (target as ChartPresenter).run { view.showError() }
            5 -> (target as ClapSongsPresenter).run { view.showClapConfig(value as User) }
            6 -> (target as ChildCommentPresenter).onItemLoaded(value as Feed)
            7 -> (target as CommentPresenter3).run {
                (value as ResponseContainer<*>).run {
                    // The commentable item is broadcast on the default EventBus for subscribers
                    // and is not handed back to the presenter.
                    EventBus.getDefault().post(CommentPresenter.CommentableHolder(commentableItem))
                }
            }
            9 -> (target as EditSongPresenter).run {
                // The song is stored before the view updates, so showPlayableItem shows the
                // instance just loaded after buffering is turned off.
                song = value as Song
                with(view) {
                    setBuffering(false)
                    showPlayableItem(song)
                }
            }
            13 -> (target as SessionManager).saveUser(value as User)
            // A Song whose album and album name are both present yields that name. A non-Song, a
            // null album or a null name yields the single_album_name string instead.
            14 -> return with(target as StudioMusicFragment) {
                (value as PlayableItem).run {
                    if (this is Song) {
                        album
                    } else {
                        null
                    }
                }?.name ?: getString(R.string.single_album_name)
            }
            16 -> (target as PagePresenter).run {
                view.hideLoading()
                // Loading is hidden before the error is shown.
                view.showError()
            }
            17 -> {
                // The cast only checks the value, and it throws if the value is null or not a
                // Boolean. The target's result is discarded.
                value as Boolean
                (target as Function0<*>).invoke()
            }
            else -> (target as UserProfilePresenter2).run {
                (value as Bulletin).run {
                    // An empty bulletin is skipped.
                    if (ongoingActivityList.isNotEmpty() || merchandiseList.isNotEmpty()) {
                        view.showBulletin(this)
                    }
                }
            }
        }
        // Every branch except 14 reaches here.
        return Unit
    }
}
