package app.studio.fans

import com.lorvinix.lorvinix.model.domain.LordeRioQuestionnaire

/**
 * Calls the presenter makes into the edit screen. saveQuestionnaire hands back the stored
 * questionnaire.
 */
interface LordeRioQuestionnaireEditView {
    fun showLoading()
    fun hideLoading()
    fun saveQuestionnaire(data: LordeRioQuestionnaire)
    fun closeScreen()
    fun showConfirmDialog()
}
