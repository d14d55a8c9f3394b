package app.associate

import com.lorvinix.lorvinix.model.domain.Associate
import com.lorvinix.lorvinix.model.domain.User
import app.core.ApiClient
import app.core.SessionManager
import app.core.MediaExtractorsFactory
import core.composeApi
import io.reactivex.Single
import javax.inject.Inject
import app.mvp.PaginatedPresenter
import app.pager.Paginator
import screens.AssociateListView

/**
 * Handles all logic for displaying a user's list of associates
 *
 * @param view the AssociateListView to apply actions to depending on events
 * @param apiManager an ApiClient for fetching user associates
 * @param currentUserManager a SessionManager for checking whether a user is the current one
 */
class AssociatePresenter @Inject constructor(
    view: AssociateListView,
    private val apiManager: ApiClient,
    private val currentUserManager: SessionManager
): PaginatedPresenter<AssociateListView, Associate>(view), AssociateView {
    /**
     * Set only by setUser. Calling loadPage before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var user: User

    /**
     * isCurrentUser is evaluated again on every page request, using the user stored at the time of
     * the call.
     */
    override fun loadPage(paginator: Paginator<Associate>, page: Int, pageSize: Int): Single<*> =
        apiManager.fetchAssociates(
                user.association?.id.toString(),
                page,
                pageSize,
                currentUserManager.isCurrentUser(user)
        ).composeApi()
        .compose(MediaExtractorsFactory.applySchedulers())

    override fun setUser(user: User) {
        this.user = user

        // The menu is set up only when the listed user is the current one; otherwise the view gets
        // no menu call.
        if (currentUserManager.isCurrentUser(user)) {
            view.setupMenu()
        }

    }
}
