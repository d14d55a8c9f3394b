/*
 * Callbacks the applications fragment implements for its presenter: list updates, load-more reset,
 * error and result messages, block confirmation and a progress indicator, on top of
 * PlayerListener.
 */
package app.studio.fans

import app.comment.interaction.InteractionAdapter
import app.listener2.PlayerListener

interface LordeRioApplicationsView : PlayerListener {

    fun showApplications(items: List<InteractionAdapter.Item>)

    fun disableLoadMore()

    fun showErrorDialog()

    fun showSuccessMessage()

    fun showFailureMessage()

    fun showBlockUserDialog(blockedUserId: String, userName: String?)

    /** Shown while an application is being approved or removed. */
    fun showProgressDialog()

    fun showApproveSuccessMessage()

    fun showRemoveSuccessMessage()
}
