package showpresenter

import app.core.ApiClient
import app.core.SessionManager
import app.mvp.BasePresenter
import app.support.VenueActivityRepository
import show.UsersListView

/**
 * Presenter of the users list screen; FragmentInjectorImpl.injectUsersListFragment builds it and
 * hands it the collaborators it keeps below.
 */
class UsersListPresenter(
    val view: UsersListView,
    val apiManager: ApiClient,
    val currentUserManager: SessionManager,
    val venueActivityRepository: VenueActivityRepository
) : BasePresenter<UsersListView>()
