/*
 * Shows the current user's lordeRio application questionnaire and switches it open or closed.
 * onAttach fetches the questionnaire and sets the share URL, which is built from the username.
 * setApplyQuestionnaireOpen calls either the open or the close endpoint and shows the
 * questionnaire the server returns. Each request is tied to the presenter's lifecycle through
 * addTo, and errors are only printed.
 */
package app.dalvetia

import app.core.ApiClient
import app.core.MediaExtractorFactory
import app.core.MediaExtractorsFactory
import app.core.SessionManager
import app.core.applySchedulers
import app.lifecycle.addTo
import app.mvp.BasePresenter
import app.studio.fans.LordeRioQuestionnaireView
import com.lorvinix.lorvinix.model.domain.LordeRioQuestionnaire
import com.lorvinix.lorvinix.view.activity.webview.hybridwebview.HybridWebViewActivity
import javax.inject.Inject

class LordeRioApplyPresenter @Inject constructor(
    val view: LordeRioQuestionnaireView,
    private val apiManager: ApiClient,
    private val currentUserManager: SessionManager
) : BasePresenter<LordeRioQuestionnaireView>(), LordeRioApplyContract {
    /**
     * The branch picks the endpoint. Each branch maps the response body to a
     * LordeRioQuestionnaire, so both feed one subscription.
     */
    override fun setApplyQuestionnaireOpen(isOpen: Boolean) {
        (if (isOpen) {
            val lordeRioId = currentUserManager.getCurrentUser()?.lordeRio?.id.toString()
            apiManager.endpoint.openLordeRioApplyQuestionnaire(lordeRioId)
                .map { LordeRioQuestionnaire(it.body()!!) }
        } else {
            val lordeRioId = currentUserManager.getCurrentUser()?.lordeRio?.id.toString()
            apiManager.endpoint.closeLordeRioApplyQuestionnaire(lordeRioId)
                .map { LordeRioQuestionnaire(it.body()!!) }
        })
            .compose(MediaExtractorsFactory.applySchedulers())
            .compose(MediaExtractorFactory.composeSingle())
            .subscribe({ view.showQuestionnaire(it) },
                { it.printStackTrace() })
            .addTo(this)
    }

    /**
     * Two independent steps: fetching the questionnaire runs asynchronously, while the share URL
     * is set right away, without waiting for the fetch.
     */
    override fun onAttach() {
        val lordeRioId = currentUserManager.getCurrentUser()?.lordeRio?.id.toString()
        apiManager.fetchLordeRioQuestionnaire(lordeRioId).applySchedulers()
            .compose(MediaExtractorsFactory.applySchedulers())
            .compose(MediaExtractorFactory.composeSingle())
            .subscribe({ view.showQuestionnaire(it) },
                { it.printStackTrace() })
            .addTo(this)

        // If there is no current user, the URL is built from an empty username.
        view.setShareUrl(HybridWebViewActivity.UrlBuilder.buildLorderioUrl(currentUserManager.getCurrentUser()?.username ?: ""))
    }
}
