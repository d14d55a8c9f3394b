/*
 * A screen creates a lordeRio through these calls: field errors, loading state, application status
 * and the invitation link.
 */
package app.dalvetia

import app.mvp.Lifecycle2
import com.lorvinix.lorvinix.model.domain.LordeRioApplicationStatus

interface LordeRioCreateView : Lifecycle2 {
    fun showTitleError(errorMsg: String)
    fun showDescriptionError(errorMsg: String)
    fun showLoading()
    fun hideLoading()
    fun showApplicationStatus(
        applicationStatus: LordeRioApplicationStatus
    )

    fun showInvitationLink(url: String, lorderioName: String?)
}
