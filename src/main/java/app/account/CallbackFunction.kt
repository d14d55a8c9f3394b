package app.account

import android.net.Uri
import android.os.Bundle
import app.associate.AssociationEditPresenter
import app.clap.UserPresenter
import app.comment.CommentPresenter
import app.comment.CommentPresenter2
import app.core.EditingAlbum
import app.core.EditingSong
import app.core.PlayerHelpers
import app.display.UserItem
import app.dalvetia.MemberListPresenterImpl
import app.feed.list.FeedListPresenter
import app.feed.list.FeedListPresenter3
import app.loader.ListLoadPresenter
import app.merchandise3.UserHomePresenter
import app.playlist.edit.EditSongPresenter
import app.presenter.DeleteAccountPresenter
import app.presenter4.VenueActivityPresenter
import app.presenter5.ClapPresenter
import app.rx.transform.ChartPresenter
import app.search5.SearchAllResultFragment
import app.support.LoadState
import app.support.Mp3Downloader
import app.util.addFragment
import audition2.AuditionDetailFragment
import audition2.AuditionListFragment
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.Association
import com.lorvinix.lorvinix.model.domain.ClapAcknowledge
import com.lorvinix.lorvinix.model.domain.Count
import com.lorvinix.lorvinix.model.domain.Page
import com.lorvinix.lorvinix.model.domain.Timetable
import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.model.domain.VenueActivity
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
     * The casts assume the target and param types paired with each index at construction, and a
     * mismatch throws ClassCastException. Only index 13 returns its own value; every other branch
     * returns Unit.
     */
    override fun invoke(param: Any?): Any? {
        when (index) {
            0 -> {
                val target = target as BillingManager
                val errorListener = target.listener
                // With no listener set, the restore goes unreported.
                errorListener?.onPurchaseRestored()
            }
            1 -> {
                val target = target as DeleteAccountPresenter
                // The current user is cleared before the view hears of the deletion.
                target.currentUserManager.clearCurrentUser()
                target.view.onAccountDeleted()
            }
            2 -> {
                val param = param as Association?
                val target = target as AssociationEditPresenter
                // A null param throws NullPointerException here, before the view is touched.
                target.association = param!!
                val name = param?.name
                val view = target.view
                view.showMessage(name)
                view.dismiss()
            }
            3 -> {
                val param = param as Page<*>
                val target = target as ChartPresenter
                target.view.showItems(param.results)
                target.view.hideLoading()
            }
            4 -> {
                val param = param as ClapAcknowledge
                val target = target as UserPresenter
                val view = target.view
                view.bindAcknowledge(param)
            }
            5 -> {
                val target = target as CommentPresenter2

                // Posted to the default EventBus, so any subscriber to CommentableHolder receives
                // the item.
                EventBus.getDefault().post(CommentPresenter.CommentableHolder(target.commentableItem))
            }
            6 -> {
                val param = param as VenueActivity
                val target = target as VenueActivityPresenter
                // The activity is stored before being reloaded by its id.
                target.venueActivity = param
                target.loadVenueActivity(param.id)
                val view = target.view
                view.shareActivity(param)
                val currentUser = target.currentUserManager.getCurrentUser()
                // Navigation happens only when there is a current user whose UserItem yields an
                // image URI.
                currentUser?.let { user ->
                    UserItem(user).imageUri?.let {
                        view.navigateToUri(it)
                    }
                }
                val timetables = param.timetables
                // Null and empty timetables both give false.
                val hasLikedActivity = timetables?.isEmpty() == false
                view.setLikeState(hasLikedActivity)
                val lineupsCount = param.lineupsCount
                // Nothing is shown when lineupsCount is null.
                lineupsCount?.let { count ->
                    view.showErrorRes(count.toInt())
                }
                // Each of the three active statuses drives a different view call.
                when (param.activeStatus) {
                    VenueActivity.ActiveStatus.CANCELLED -> view.hideEmptyView()
                    VenueActivity.ActiveStatus.POSTPONED -> view.showEmptyState()
                    VenueActivity.ActiveStatus.ON_TIME -> view.clearInput()
                }
            }
            7 -> {
                val param = param as EditingSong
                // Here target is a Uri, stored on the song in its string form.
                val cover = (target as Uri).toString()
                param.cover = cover
            }
            9 -> {
                val target = target as ListLoadPresenter

                target.view.setLoading(false)
            }
            8 -> {
                val param = param as Throwable
                val target = target as EditSongPresenter
                target.view.setBuffering(false)
                param.printStackTrace()
            }
            10 -> {
                val param = param as Throwable
                val target = target as FeedListPresenter
                // Order is cancel, reset, then load. All three are skipped when paginator is null.
                // The throwable itself is not used.
                target.paginator?.cancel()
                target.paginator?.reset()
                target.paginator?.load()
            }
            11 -> {
                val param = param as Throwable?
                val target = target as FeedListPresenter3
                // The error state is set before updateView so the refreshed view reflects it.
                target.userLoadState = LoadState.ERROR
                target.updateView()
                param?.printStackTrace()
            }
            12 -> {
                val param = param as Count
                val target = target as MemberListPresenterImpl
                target.view.showMemberCount(param.count)
            }
            13 -> {
                val param = param as Response<_Timetable>
                val target = target as String
                val code = param.code()
                // On success, the body is rewrapped with target, a String, as the Timetable's
                // second argument. Otherwise the response and its status code go to
                // PlayerHelpers.errorResponse.
                return if (param.isSuccessful) {
                    val timetable = param.body()
                    Response.success(Timetable(timetable, target))
                } else {
                    PlayerHelpers.errorResponse(param, code)
                }
            }
            14 -> {
                val param = param as Throwable
                val target = target as ClapPresenter
                target.view.showError()
                param.printStackTrace()
            }
            15 -> {
                val param = param as EditingAlbum
                val target = target as LocalDate
                // Here target is the date assigned as the album's publish date.
                param.publishAt = target
            }
            16 -> {
                val param = param as String
                val target = target as AuditionListFragment

                val view = target.baseActivity
                val fragment = AuditionDetailFragment()
                val bundle = Bundle()
                // The audition id reaches the detail fragment under the key "auditionId".
                bundle.putString("auditionId", param)
                fragment.arguments = bundle
                view.addFragment(R.id.container_audition, fragment)
            }
            17 -> {
                val param = param as Throwable
                val target = target as Mp3Downloader

                val view = target.listener
                view.onDownloadError(param)
            }
            18 -> {
                val param = param as Throwable
                val target = target as UserHomePresenter
                target.setLastFeedState(LoadState.ERROR)
            }
            else -> {
                // Any index not listed above, including negative ones, lands here and must pair a
                // User with a SearchAllResultFragment.
                val param = param as User
                val target = target as SearchAllResultFragment

                target.presenter.openUser(param)
            }
        }
        return Unit
    }

}
