/*
 * Edits the lordeRio questionnaire's three questions. setQuestionnaire stores the loaded
 * questionnaire, and validateAnswers compares the current input with it to decide between closing
 * the screen and asking for confirmation. submitQuestionnaire sends the new questions, with a
 * loading state around the request, and passes the result to BoundActionHandler.
 */
package app.dalvetia

import app.core.ApiClient
import app.core.EditRequestTransformer
import app.core.MediaExtractorFactory
import app.core.MediaExtractorsFactory
import app.core.SessionManager
import app.lifecycle.addTo
import app.mvp.BasePresenter
import app.notification.BoundActionHandler
import app.studio.fans.LordeRioQuestionnaireEditView
import com.lorvinix.lorvinix.model.domain.LordeRioQuestionnaire
import com.lorvinix.lorvinix.model.entity.requestbody.EditLordeRioQuestionnaireRequest
import javax.inject.Inject

class LordeRioQuestionnairePresenter @Inject constructor(
    val view: LordeRioQuestionnaireEditView,
    private val apiManager: ApiClient,
    private val currentUserManager: SessionManager
) : BasePresenter<LordeRioQuestionnaireEditView>(), LordeRioQuestionnaireContract {
    /**
     * Stays null until setQuestionnaire is called, and validateAnswers depends on it.
     */
    private var questionnaire: LordeRioQuestionnaire? = null

    /**
     * The loading state opens when the request is subscribed. ApplyFinishAction closes it in
     * doFinally on success, error or disposal.
     */
    override fun submitQuestionnaire(question1: String, question2: String, question3: String) {
        val lordeRioId = currentUserManager.getCurrentUser()?.lordeRio?.id.toString()
        val data = EditLordeRioQuestionnaireRequest(question1, question2, question3)

        apiManager.endpoint.editLordeRioQuestionnaire(lordeRioId, data)
            .map { LordeRioQuestionnaire(it.body()!!) }
            .compose(MediaExtractorsFactory.applySchedulers())
            .compose(MediaExtractorFactory.composeSingle())
            .compose(EditRequestTransformer.composeSingle())
            .doOnSubscribe { view.showLoading() }
            .doFinally(ApplyFinishAction(this))
            // The saved questions go back to the questionnaire page, which closes this screen.
            .subscribe({ BoundActionHandler(this, 9)(it) },
                { it.printStackTrace() }
            )
            .addTo(this)
    }

    override fun setQuestionnaire(data: LordeRioQuestionnaire) {
        questionnaire = data
    }

    /**
     * The screen closes only if all three answers equal the stored questions. For example, if only
     * question2 differs, the confirm dialog is shown. While no questionnaire is stored, each
     * comparison is with null, so the dialog is shown.
     */
    override fun validateAnswers(question1: String, question2: String, question3: String) {
        if (question1 == questionnaire?.question1 &&
            question2 == questionnaire?.question2 &&
            question3 == questionnaire?.question3) {
            view.closeScreen()
        } else {
            view.showConfirmDialog()
        }
    }
}
