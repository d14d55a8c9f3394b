/*
 * Implements one Function1 that picks a small handler by index, and each branch casts the captured
 * target and the incoming param to the types that branch expects. Most branches update a
 * presenter's view or state, or an edited model, and then return Unit. Branch 13 is the only one
 * that returns a value: it maps a retrofit Response into a Response of Timetable. An index without
 * a branch throws IllegalArgumentException.
 */
package app.account

import android.net.Uri
import app.associate.AssociationEditPresenter
import app.clap.UserPresenter
import app.comment.CommentPresenter
import app.comment.ChildCommentPresenter
import app.core.EditingAlbum
import app.core.EditingSong
import app.core.PlayerHelpers
import app.feed.list.FeedListPresenter3
import app.merchandise3.UserHomePresenter
import app.playlist.edit.EditSongPresenter
import app.presenter4.VenueActivityPresenter
import app.support.LoadState
import com.lorvinix.lorvinix.model.domain.Association
import com.lorvinix.lorvinix.model.domain.ClapAcknowledge
import com.lorvinix.lorvinix.model.domain.Timetable
import com.lorvinix.lorvinix.model.entity._Timetable
import java.time.LocalDate
import org.greenrobot.eventbus.EventBus
import retrofit2.Response

/**
 * Shared callback whose behaviour is selected by [index]; [target] is the captured receiver.
 */
class CallbackFunction(
        val target: Any,
        val index: Int
) : Function1<Any?, Any?> {

    /**
     * Each cast runs only when its branch runs, so a wrong target or param type throws
     * ClassCastException when invoke is called, not when the object is constructed.
     */
    override fun invoke(param: Any?): Any? {
        when (index) {
            0 -> {
                val target = target as BillingManager
                val errorListener = target.listener
                // When the listener is null, nothing is notified and the branch still returns
                // Unit.
                errorListener?.onPurchaseRestored()
            }
            2 -> {
                val param = param as Association?
                val target = target as AssociationEditPresenter
                // The association is stored before the view is touched, and a null param throws
                // NullPointerException here, so showMessage and dismiss never run in that case.
                target.association = param!!
                val name = param?.name
                val view = target.view
                view.showMessage(name)
                view.dismiss()
            }
            4 -> {
                val param = param as ClapAcknowledge
                val target = target as UserPresenter
                val view = target.view
                view.bindAcknowledge(param)
            }
            5 -> {
                val target = target as ChildCommentPresenter

                // Posts to the default EventBus, so every subscriber for CommentableHolder
                // receives the child presenter's item; param is ignored here.
                EventBus.getDefault().post(CommentPresenter.CommentableHolder(target.commentableItem))
            }
            7 -> {
                val param = param as EditingSong
                // Here the captured target is the Uri itself, and its string form becomes the
                // song's cover.
                val cover = (target as Uri).toString()
                param.cover = cover
            }
            9 -> {
                val target = target as VenueActivityPresenter

                // This branch ignores param and only turns off the loading indicator.
                target.view.setLoading(false)
            }
            8 -> {
                val param = param as Throwable
                val target = target as EditSongPresenter
                target.view.setBuffering(false)
                // Buffering is cleared before the stack trace is printed, so the view leaves its
                // buffering state even though the error is only logged.
                param.printStackTrace()
            }
            11 -> {
                val param = param as Throwable?
                val target = target as FeedListPresenter3
                target.userLoadState = LoadState.ERROR
                target.updateView()
                // The load state is set before updateView so the refreshed view shows the error,
                // and a null throwable still refreshes the view and only skips the printing.
                param?.printStackTrace()
            }
            13 -> {
                // Generic casts are unchecked at runtime, so any Response passes this line
                // whatever its body type is.
                val param = param as Response<_Timetable>
                val target = target as String
                val code = param.code()
                // For example, a 200 response yields Response.success wrapping a Timetable built
                // from the body and the captured string, while a 404 is handed to
                // PlayerHelpers.errorResponse with code 404.
                return if (param.isSuccessful) {
                    val timetable = param.body()
                    Response.success(Timetable(timetable, target))
                } else {
                    PlayerHelpers.errorResponse(param, code)
                }
            }
            15 -> {
                val param = param as EditingAlbum
                val target = target as LocalDate
                // The captured date becomes the album's publish date.
                param.publishAt = target
            }
            18 -> {
                val param = param as Throwable
                val target = target as UserHomePresenter
                // Marks the last feed load as failed, and the cast throwable is not used after the
                // cast.
                target.setLastFeedState(LoadState.ERROR)
            }
            else -> throw IllegalArgumentException("Unknown index $index")
        }
        // Every branch except 13 falls through to here, so its callers receive Unit.
        return Unit
    }

}
