/*
 * On attach, fetches the current user's lordeRio questionnaire and sets the setting view's
 * questionnaire toggle from its questionsEnable flag. The request goes through the shared
 * scheduler and extractor transformers and is tied to the presenter's lifecycle through addTo. A
 * failed fetch is only printed and leaves the toggle unchanged.
 */
package app.dalvetia

import app.core.ApiClient
import app.core.MediaExtractorFactory
import app.core.MediaExtractorsFactory
import app.core.SessionManager
import app.core.applySchedulers
import app.lifecycle.addTo
import app.mvp.BasePresenter
import app.studio.fans.LordeRioSettingView
import javax.inject.Inject

class LordeRioInfoPresenter @Inject constructor(
    val view: LordeRioSettingView,
    private val currentUserManager: SessionManager,
    private val apiManager: ApiClient
) : BasePresenter<LordeRioSettingView>(), LordeRioInfoView {
    override fun onAttach() {
        val lordeRioId = currentUserManager.getCurrentUser()?.lordeRio?.id.toString()
        apiManager.fetchLordeRioQuestionnaire(lordeRioId).applySchedulers()
            .compose(MediaExtractorsFactory.applySchedulers())
            .compose(MediaExtractorFactory.composeSingle())
            .subscribe({ view.setQuestionnaireEnabled(it.questionsEnable) },
                { it.printStackTrace() })
            .addTo(this)
    }
}
