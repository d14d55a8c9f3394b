/*
 * Sends rename, open and close requests for one invitation link. Each request is a Single whose
 * response body becomes an InvitationLinks, with a null body mapping to null. Each one runs
 * through the shared scheduler and extractor transformers and is tied to the presenter's lifecycle
 * through addTo. The updated link goes to the detail view through publishUpdate.
 */
package app.dalvetia

import app.core.ApiClient
import app.core.EditRequestTransformer
import app.core.MediaExtractorFactory
import app.core.MediaExtractorsFactory
import app.core.SessionManager
import app.lifecycle.addTo
import app.mvp.BasePresenter
import app.studio.fans.InvitationLinkDetailView
import com.lorvinix.lorvinix.model.domain.InvitationLinks
import com.lorvinix.lorvinix.model.entity.requestbody.EditInviteLinkRequest
import javax.inject.Inject

class InvitationLinkPresenter @Inject constructor(
    val view: InvitationLinkDetailView,
    private val apiManager: ApiClient,
    currentUserManager: SessionManager
) : BasePresenter<InvitationLinkDetailView>(), InvitationLinkContract {
    /**
     * The rename also passes through EditRequestTransformer. On success
     * InvitationLinkRenameCallback receives the requested name, and errors are only printed.
     */
    override fun renameInvitationLink(linkId: String, newName: String) {
        val data = EditInviteLinkRequest(newName)
        apiManager.endpoint.editInvitationLink(
            linkId, data)
            .map { it.body()?.let(::InvitationLinks) }
            .compose(MediaExtractorsFactory.applySchedulers())
            .compose(MediaExtractorFactory.composeSingle())
            .compose(EditRequestTransformer.composeSingle())
            .subscribe(InvitationLinkRenameCallback(this, newName),
                { it.printStackTrace() }
            ).addTo(this)
    }

    /**
     * Both branches yield the same Single type, so they share one transformer chain and one
     * subscription. A failure makes the view show an error.
     */
    override fun setInvitationLinkOpen(linkId: String, isOpen: Boolean) {
        (if (isOpen) {
            apiManager.endpoint.openInvitationLink(linkId)
                .map { it.body()?.let(::InvitationLinks) }
        } else {
            apiManager.endpoint.closeInvitationLink(linkId)
                .map { it.body()?.let(::InvitationLinks) }
        })
            .compose(MediaExtractorsFactory.applySchedulers())
            .compose(MediaExtractorFactory.composeSingle())
            .subscribe({ view.publishUpdate(it!!) },
                { view.showError(); it.printStackTrace() })
            .addTo(this)
    }
}
