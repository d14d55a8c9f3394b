/*
 * Declares what a clap purchase screen must support: detail load state, products, cards and
 * titles, loading, progress and empty states, enabling comment and submit input, dialogs and
 * toasts, sharing or opening a URI, and leaving the screen.
 */
package app.hilt.activity2

import android.net.Uri
import com.lorvinix.lorvinix.model.domain.ClapCard
import app.support.LoadState
import com.lorvinix.lorvinix.model.domain.purchase.IAPProduct

interface ClapPurchaseView {

    fun showClapDetail(loadState: LoadState)

    /** The clap products on sale, one row each. */
    fun showProducts(products: ArrayList<IAPProduct>)

    fun showTitle(title: String)

    fun showMessage(message: String)

    fun finishClap()

    fun showSuccess()

    fun showNetworkError()

    fun refresh()

    fun showClapCard(clapCard: ClapCard)

    fun hideLoading()

    fun showLoading()

    fun showEmptyState()

    fun hideEmptyState()

    fun navigateBack()

    fun showToast(message: String)

    /**
     * Implementations must accept a null uri.
     */
    fun showShareDialog(string: String, uri: Uri?)

    fun showConfirmDialog(sentence: String, placeholder: String)

    /**
     * The star-projected list carries no element type, so implementers must check or cast each
     * item themselves.
     */
    fun showCards(it: ArrayList<*>)

    fun setCommentEnabled(boolean: Boolean)

    fun showPurchaseSuccess()

    fun dismissDialog()

    fun showErrorDialog(title: String, message: String)

    fun setProgressVisible(boolean: Boolean)

    fun setSubmitEnabled(boolean: Boolean)

    fun openUri(uri: Uri)

    fun shareUri(uri: Uri)

    /** Puts the user back into the comment field, as when an empty comment was submitted. */
    fun returnCommentDialog()
}
