package app.associate

import app.association.listener.AssociationListView
import app.core.ApiClient
import app.core.MediaExtractorsFactory
import app.core.SessionManager
import app.core.takeSingle
import app.lifecycle.addTo
import app.mvp.BasePresenter
import com.lorvinix.lorvinix.model.domain.Associate
import com.lorvinix.lorvinix.model.domain.Association
import core.composeApi
import javax.inject.Inject

/**
 * Presenter of AssociationActivity: loads the signed-in user's association and shows its name,
 * lists its associates, renames it and removes associates from it.
 */
class AssociationEditPresenter @Inject constructor(
    val view: AssociationListView,
    private val apiManager: ApiClient,
    private val currentUserManager: SessionManager
) : BasePresenter<AssociationListView>(), AssociationEditContract {

    /** The signed-in user's association; null until it has loaded. */
    var association: Association? = null

    /** Without a signed-in user there is no association to load. */
    override fun onAttach() {
        val user = currentUserManager.getCurrentUser() ?: return
        apiManager.endpoint.getAssociation(user.id)
            .composeApi()
            .map(::Association)
            .compose(MediaExtractorsFactory.applySchedulers())
            .subscribe({ loaded ->
                association = loaded
                view.showMessage(loaded.name)
                reloadAssociates()
            }, Throwable::printStackTrace)
            .addTo(this)
    }

    override fun refresh() = reloadAssociates()

    /** The owner sees hidden associates too. Nothing is loaded before the association is known. */
    override fun reloadAssociates() {
        val associationId = association?.id ?: return
        apiManager.fetchAssociates(associationId.toString(), 0, PAGE_SIZE, true)
            .composeApi()
            .compose(MediaExtractorsFactory.applySchedulers())
            .subscribe({ page -> view.showAssociates(page.results) }, Throwable::printStackTrace)
            .addTo(this)
    }

    override fun onConfirmAddAssociate(name: String) {
        val associationId = association?.id ?: return
        apiManager.endpoint.editAssociation(associationId.toString(), name)
            .composeApi()
            .map(::Association)
            .compose(MediaExtractorsFactory.applySchedulers())
            .subscribe({ renamed ->
                association = renamed
                view.showMessage(renamed.name)
            }, Throwable::printStackTrace)
            .addTo(this)
    }

    /** The list is loaded again once the server has removed the associate. */
    override fun onConfirmRemoveAssociate(associate: Associate) {
        apiManager.endpoint.deleteAssociate(associate.id.toString())
            .takeSingle()
            .compose(MediaExtractorsFactory.applySchedulers())
            .subscribe({ reloadAssociates() }, Throwable::printStackTrace)
            .addTo(this)
    }

    companion object {
        /** Associates asked for at once; an association holds far fewer. */
        const val PAGE_SIZE = 100
    }
}
