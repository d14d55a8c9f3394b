/*
 * Screen contract for one application: progress, the loaded application, retry, a titled message,
 * and separate errors for load, block, unblock and remove.
 */
package app.studio.fans

import com.lorvinix.lorvinix.model.domain.LordeRioApplication

interface LordeRioApplicationView {
    fun showProgress()
    fun hideProgress()
    fun showApplication(application: LordeRioApplication)
    fun showLoadError()
    fun showRetry()
    fun showUnblockError()
    fun showBlockError()
    fun showRemoveError()
    fun showMessage(title: String, message: String)
}
