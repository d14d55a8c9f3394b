/*
 * Callbacks the apply presenter uses to fill LordeRioQuestionnaireFragment.
 */
package app.studio.fans

import com.lorvinix.lorvinix.model.domain.LordeRioQuestionnaire

interface LordeRioQuestionnaireView {
    fun setShareUrl(sharingUrl: String)
    fun showQuestionnaire(data: LordeRioQuestionnaire)
}
