/*
 * Submits the three questionnaire answers, stores the loaded questionnaire, and checks whether the
 * answers changed.
 */
package app.dalvetia

import app.mvp.Lifecycle2
import com.lorvinix.lorvinix.model.domain.LordeRioQuestionnaire

interface LordeRioQuestionnaireContract : Lifecycle2 {
    fun submitQuestionnaire(question1: String, question2: String, question3: String)
    fun setQuestionnaire(data: LordeRioQuestionnaire)
    fun validateAnswers(question1: String, question2: String, question3: String)
}
