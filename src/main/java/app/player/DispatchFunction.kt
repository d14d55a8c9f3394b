package app.player

import com.lorvinix.lorvinix.model.domain.Location
import app.comment4.CommentItems
import app.core.ApiClient
import app.core.Entity2
import app.core.ErrorToNullMapper
import app.core.ObservableMapFunction
import app.event.CommentUpdatedEvent
import app.feed.list.FeedLambdas
import app.playlist.PlayableListPresenter
import app.player.service.LocationSearchPresenter
import app.search2.SearchUserFragment
import app.support.LoadState
import app.userinfo.UserInfoPresenter
import app.userprofile.UserProfilePresenter2
import app.userprofile2.UserProfileFragment
import app.merchandise3.UserProfilePresenter
import app.util.addChildFragment
import app.venue.event.VenueActivityUpdatedEvent
import comment.AbstractCommentPresenter
import comment2.VenueActivityPresenter
import com.lorvinix.lorvinix.model.domain.Comment
import com.lorvinix.lorvinix.model.domain.InvitationLinks
import com.lorvinix.lorvinix.model.domain.Page
import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.model.entity._Page
import com.lorvinix.lorvinix.model.entity._VenueActivityLineUp
import tornetro.FansInvitationPresenter
import io.reactivex.Single
import org.greenrobot.eventbus.EventBus
import retrofit2.Response

// Callback whose work on [instance] is selected by [type].
class DispatchFunction(
    val instance: Any?,
    val type: Int
) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        // The type selects the expected classes of both instance and value, so a mismatched pair
        // throws ClassCastException; every unlisted type reaches the else branch.
        return when (type) {
            0 -> {
                val auditionPlayer = instance as AuditionPlayer
                val currentId = auditionPlayer.currentId
                if (currentId != null) {
                    val player = auditionPlayer.player
                    // This is float division, so a zero duration gives Infinity or NaN instead of
                    // throwing. Example: position 30000 of duration 120000 gives 25%, 90.0
                    // remaining and 30.0 elapsed.
                    val percent = player.currentPosition.toFloat() / player.contentDuration * 100
                    val remainingSeconds = (player.contentDuration - player.currentPosition) / 1000.0f
                    val elapsedSeconds = player.currentPosition / 1000.0f
                    auditionPlayer.listener?.onAuditionProgress(percent, remainingSeconds, elapsedSeconds, currentId)
                    // The position is stored on every tick, so the last value is kept even after
                    // updates stop.
                    auditionPlayer.positions.put(currentId, player.currentPosition)
                    // A NaN percent never passes this check, so the progress subscription is only
                    // disposed at or past 100.
                    if (percent >= 100.0f) {
                        auditionPlayer.progressDisposable?.dispose()
                    }
                }
                Unit
            }
            1 -> {
                val comment = value as Comment
                val presenter = instance as AbstractCommentPresenter<*>
                // The event is posted before the lookup, so it fires even when the comment is not
                // in the list.
                EventBus.getDefault().post(CommentUpdatedEvent(comment))
                val index = presenter.items.indexOfFirst { (it as Entity2).id == comment.id }
                if (index != -1) {
                    // A copy is edited and submitted, and only the first item with a matching id
                    // is replaced.
                    val items = presenter.items.toMutableList()
                    items[index] = (items[index] as CommentItems.CommentItem).copy(comment = comment)
                    presenter.submitItems(items)
                }
                Unit
            }
            2 -> {
                (instance as PlayableListPresenter).view.setLoading(false)
                Unit
            }
            3 -> {
                val locations = value as List<*>
                val presenter = instance as LocationSearchPresenter
                // An empty result only shows the empty view and leaves the shown locations
                // untouched.
                if (locations.isEmpty()) {
                    presenter.view.getSearchResults().showEmpty()
                } else {
                    presenter.view.getSearchResults().showContent()
                    @Suppress("UNCHECKED_CAST")
                    presenter.view.showLocations(locations as List<Location>)
                }
                Unit
            }
            4 -> {
                val venueActivity = (instance as VenueActivityPresenter).venueActivity
                // Nothing is posted while venueActivity is null.
                if (venueActivity != null) {
                    EventBus.getDefault().post(VenueActivityUpdatedEvent(venueActivity))
                }
                Unit
            }
            5 -> Unit
            6 -> {
                (instance as app.presenter4.VenueActivityPresenter).view.setRefreshing(false)
                Unit
            }
            7 -> {
                (instance as FansInvitationPresenter).view.showInvitationLinks(value as InvitationLinks)
                Unit
            }
            // Unlike the other branches, this one returns a Single instead of Unit.
            8 -> {
                val response = value as Response<*>
                val client = instance as ApiClient
                if (!response.isSuccessful) {
                    // A failed response keeps its code and error body, which must be non-null
                    // here.
                    Single.just(Response.error<Any?>(response.code(), response.errorBody()!!))
                } else {
                    val users = (response.body() as _Page<_VenueActivityLineUp>?)?.results
                        ?.map { lineUp -> User(lineUp.user) }
                        ?: emptyList()
                    val ids = users.map { it.id }
                    // With no line-up users, no getUsers request is made.
                    if (ids.isEmpty()) {
                        Single.just(Response.success(Page(response.body() as _Page<_VenueActivityLineUp>?, users)))
                    } else {
                        client.getUsers(ids)
                            .onErrorReturn(ErrorToNullMapper())
                            .map(ObservableMapFunction(7, FeedLambdas(users, response, 1)))
                    }
                }
            }
            9 -> {
                (instance as UserInfoPresenter).view.setLoadState(LoadState.ERROR)
                Unit
            }
            10 -> {
                (instance as SearchUserFragment).addChildFragment(UserProfileFragment.newInstance(value as User))
                Unit
            }
            12 -> {
                (instance as UserProfilePresenter2).view.showError()
                Unit
            }
            else -> {
                (instance as UserProfilePresenter).setLoadState(LoadState.PREPAREING)
                Unit
            }
        }
    }
}
