/*
 * Callbacks through which BillingManager reports product loading, purchase outcomes and billing
 * errors to whoever listens.
 */
package app.account

import com.lorvinix.lorvinix.model.domain.purchase.IAPProduct

interface BillingCallbacks {
    fun onLoadingFinished()
    fun onFailure(throwable: Throwable)
    fun onProductsLoaded(products: ArrayList<IAPProduct>)
    fun showErrorMessage(msg: String)
    fun onServiceUnavailable()
    fun onUserNotExist()
    fun onPurchaseCancelled()
    fun onPurchasePending()
    fun onPurchaseRestored()
}
