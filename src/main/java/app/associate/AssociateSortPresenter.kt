package app.associate

import android.app.Activity
import app.association.listener.AssociationView
import app.core.ApiClient
import app.core.MediaExtractorsFactory
import app.core.SessionManager
import app.lifecycle.addTo
import app.mvp.BasePresenter
import com.lorvinix.lorvinix.model.domain.Associate
import com.lorvinix.lorvinix.model.domain.Association
import core.composeApi
import javax.inject.Inject

/**
 * Presenter of AssociatesSortActivity: lists the signed-in user's associates in their stored
 * order (view.refresh() while loading, clearInput() shows the retry view on failure).
 */
class AssociateSortPresenter @Inject constructor(
    val view: AssociationView,
    private val apiManager: ApiClient,
    private val currentUserManager: SessionManager
) : BasePresenter<AssociationView>(), AssociateSortContract {

    /** The order as loaded; empty until the associates have loaded. */
    private var loaded: List<Associate> = emptyList()

    /** The id of the signed-in user's association, once it has loaded. */
    private var associationId: String? = null

    /** Without a signed-in user there is nothing to sort. */
    override fun onAttach() {
        val user = currentUserManager.getCurrentUser() ?: return
        view.refresh()
        apiManager.endpoint.getAssociation(user.id)
            .composeApi()
            .map(::Association)
            .flatMap { association ->
                associationId = association.id.toString()
                apiManager.fetchAssociates(association.id.toString(), 0, AssociationEditPresenter.PAGE_SIZE, true)
                    .composeApi()
            }
            .compose(MediaExtractorsFactory.applySchedulers())
            .subscribe({ page ->
                loaded = page.results.sortedBy { it.order }
                if (loaded.isEmpty()) {
                    view.showEmptyState()
                } else {
                    view.showAssociates(loaded)
                    view.hideProgress()
                }
            }, { error ->
                error.printStackTrace()
                view.clearInput()
            })
            .addTo(this)
    }

    /**
     * Sends the ids in their new order; a failed save shows the retry view, which loads the
     * stored order again.
     */
    override fun sortAssociates(associates: List<Associate>) {
        val id = associationId ?: return
        apiManager.endpoint.sortAssociates(id, associates.map { it.id })
            .composeApi()
            .compose(MediaExtractorsFactory.applySchedulers())
            .subscribe({
                view.onAssociateAdded()
                (view as? Activity)?.finish()
            }, { error ->
                error.printStackTrace()
                view.clearInput()
            })
            .addTo(this)
    }

    /** An unchanged order closes the screen; a changed one asks (view.showProgress) first. */
    override fun onShowListChanged(associates: List<Associate>) {
        if (associates.map { it.id } != loaded.map { it.id }) {
            view.showProgress()
        } else {
            (view as? Activity)?.finish()
        }
    }
}
