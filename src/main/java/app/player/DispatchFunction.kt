/*
 * Runs one of several small callbacks chosen by the integer type, casting the stored instance and
 * the incoming value to whatever classes that branch expects. Most branches update a presenter's
 * view, post an event or add a fragment, and then return Unit. Branch 8 instead turns a paged
 * line-up Response into a Single that may also request follow statuses. Each object is built with
 * a fixed instance and type pair, so callers must match the type to the instance's class.
 */
package app.player

import com.lorvinix.lorvinix.model.domain.Location
import app.core.ApiClient
import app.core.ErrorToNullMapper
import app.core.ObservableMapFunction
import app.feed.list.FeedLambdas
import app.playlist.PlayableListPresenter
import app.player.service.LocationSearchPresenter
import app.search2.SearchUserFragment
import app.userprofile.UserProfilePresenter2
import app.userprofile2.UserProfileFragment
import app.util.addChildFragment
import app.venue.event.VenueActivityUpdatedEvent
import comment2.VenueActivityPresenter
import com.lorvinix.lorvinix.model.domain.Page
import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.model.entity._Page
import com.lorvinix.lorvinix.model.entity._VenueActivityLineUp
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
        // throws ClassCastException; every unlisted type does nothing.
        return when (type) {
            2 -> {
                (instance as PlayableListPresenter).view.setLoading(false)
                Unit
            }
            3 -> {
                val locations = value as List<*>
                val presenter = instance as LocationSearchPresenter
                // The value must be a List; an empty one shows the empty state instead of an empty
                // list of locations.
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
                // The update event is posted only when the presenter already holds a venue
                // activity.
                if (venueActivity != null) {
                    EventBus.getDefault().post(VenueActivityUpdatedEvent(venueActivity))
                }
                Unit
            }
            // Type 5 ignores both the instance and the value.
            5 -> Unit
            // This branch uses the VenueActivityPresenter from app.presenter4, not the imported
            // one from comment2.
            6 -> {
                (instance as app.presenter4.VenueActivityPresenter).view.setRefreshing(false)
                Unit
            }
            8 -> {
                val response = value as Response<*>
                val client = instance as ApiClient
                // A failed response is passed on as an error Response with the same code and error
                // body.
                if (!response.isSuccessful) {
                    Single.just(Response.error<Any?>(response.code(), response.errorBody()!!))
                } else {
                    // A null body or null results gives an empty user list; for example, three
                    // line-ups give three users.
                    val users = (response.body() as _Page<_VenueActivityLineUp>?)?.results
                        ?.map { lineUp -> User(lineUp.user) }
                        ?: emptyList()
                    // Through onErrorReturn, a failed follow-status request is replaced with the
                    // ErrorToNullMapper value, so the Single still emits before it is mapped with
                    // the users and the original response.
                    val ids = users.map { it.id }
                    // With no line-up users, no follow-status request is made.
                    if (ids.isEmpty()) {
                        Single.just(Response.success(Page(response.body() as _Page<_VenueActivityLineUp>?, users)))
                    } else {
                        (client.fetchFollowStatus(ArrayList(ids)) as Single<Any?>)
                            .onErrorReturn(ErrorToNullMapper())
                            .map(ObservableMapFunction(7, FeedLambdas(users, response, 1)))
                    }
                }
            }
            // The value must be a User; that user's profile is added as a child fragment of the
            // search screen.
            10 -> {
                (instance as SearchUserFragment).addChildFragment(UserProfileFragment.newInstance(value as User))
                Unit
            }
            12 -> {
                (instance as UserProfilePresenter2).view.showError()
                Unit
            }
            else -> Unit
        }
    }
}
