/*
 * A screen opens or closes the lordeRio application questionnaire through this call.
 */
package app.dalvetia

import app.mvp.Lifecycle2

interface LordeRioApplyContract : Lifecycle2 {
    fun setApplyQuestionnaireOpen(isOpen: Boolean)
}
