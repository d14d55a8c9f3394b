/*
 * Connects to Google Play Billing, loads the products for sale from the backend and pairs each
 * with Play's details, then sends the outcome of each purchase to a single listener. The flow
 * starts with connect(). A successful setup calls fetchProducts. That stores the products and
 * starts queryProductDetails, which fills pendingPurchases asynchronously. Play delivers purchase
 * results to onPurchasesUpdated, which sends completed purchases to verifyPurchase for backend
 * checking and reloads owned items when Play reports them as already owned. Every Rx subscription
 * is added to globalDisposableContainer, so disposing that container ends all backend calls.
 */
package app.account

import android.content.Context
import app.core.ApiManager
import app.core.SessionManager
import app.core.applySchedulers
import app.core.composeWithDrmRetry
import app.lifecycle.DisposableComponentImpl
import app.lifecycle.addTo
import app.logging.AppLog
import app.notification.ResponseConverter
import app.rx.applySchedulers
import app.update.ResponseHandler2
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.lorvinix.lorvinix.model.domain.purchase.IAPProduct
import retrofit2.Response

class BillingManager(
    context: Context,
    currentUserManager: SessionManager,
    val apiManager: ApiManager,
    val globalDisposableContainer: DisposableComponentImpl
) : PurchasesUpdatedListener, BillingClientStateListener {

    /**
     * Receives every outcome. While it is null, results only update fields and logs.
     */
    var listener: BillingCallbacks? = null

    /**
     * Set only when Play reports an item as already owned: the owned in-app purchases, oldest
     * first.
     */
    var purchases: ArrayList<Purchase>? = null

    /**
     * Last product list from the backend, replaced on each successful fetch.
     */
    var products: List<IAPProduct>? = null

    /**
     * Play's details of the products on sale, each paired with its product; filled once the
     * products are known and the client is ready, and needed to start a purchase.
     */
    var pendingPurchases: List<Pair<IAPProduct, ProductDetails>>? = null

    /**
     * Registers this object for purchase updates. Enabling pending one-time purchases lets PENDING
     * states reach onPurchasesUpdated, and auto reconnection lets the client restore the service
     * connection itself.
     */
    val billingClient: BillingClient =
        BillingClient.newBuilder(context)
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .setListener(this)
            .enableAutoServiceReconnection()
            .build()

    fun connect() {
        AppLog.debugAll("IAP Manager", "connectToPlayBillingService", null)
        // Calls while the client is ready do nothing. The setup result arrives in
        // onBillingSetupFinished.
        if (!billingClient.isReady) {
            billingClient.startConnection(this)
        }
    }

    fun fetchProducts() {
        apiManager.endpoint.fetchAvailableIAPProducts()
            // Case 8 of ResponseConverter turns the product entities into IAPProducts.
            .map { @Suppress("UNCHECKED_CAST") (ResponseConverter(8)(it) as Response<List<IAPProduct>>) }
            .applySchedulers()
            .composeWithDrmRetry()
            .subscribe({ productList ->
                products = productList
                // The details query is asynchronous, so pendingPurchases may still be unset or
                // hold the previous list when onProductsLoaded runs.
                queryProductDetails(productList)
                // The listener gets its own ArrayList copy rather than the stored list.
                listener?.onProductsLoaded(ArrayList(productList))
                listener?.onLoadingFinished()
            }, { t ->
                listener?.onFailure(t)
                // onLoadingFinished follows both success and failure, always after the main
                // callback.
                listener?.onLoadingFinished()
                AppLog.debug(t)
            })
            .addTo(globalDisposableContainer)
    }

    /** Asks Play for the details of [productList]'s in-app products and keeps the ones it knows. */
    private fun queryProductDetails(productList: List<IAPProduct>) {
        // If the client isn't ready or there are no products, nothing is queried and
        // pendingPurchases keeps its previous value.
        if (!billingClient.isReady || productList.isEmpty()) return
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(productList.map {
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(it.productId)
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build()
            })
            .build()
        // The result code is not checked. Details whose productId matches no product are dropped.
        // For example, products A and B with details returned only for B give the single pair (B,
        // details).
        billingClient.queryProductDetailsAsync(params) { _, result ->
            pendingPurchases = result.productDetailsList.mapNotNull { details ->
                productList.find { it.productId == details.productId }?.let { it to details }
            }
        }
    }

    override fun onBillingServiceDisconnected() {
        AppLog.debugAll("IAP Manager", "onBillingServiceDisconnected", null)
    }

    /**
     * Because OK calls fetchProducts, products are fetched again after every successful setup.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                AppLog.debugAll("IAP Manager", "onBillingSetupFinished", null)
                fetchProducts()
            }
            BillingClient.BillingResponseCode.USER_CANCELED -> {
                listener?.onPurchaseCancelled()
            }
            else -> {
                AppLog.debugAll("IAP Manager", billingResult.debugMessage, null)
                listener?.showErrorMessage(billingResult.debugMessage)
            }
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        when (billingResult.responseCode) {
            // A lost connection triggers a reconnect, but the update itself is not replayed.
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> connect()
            BillingClient.BillingResponseCode.OK -> {
                if (purchases != null) {
                    for (purchase in purchases) {
                        // Only PURCHASED items are verified. Each PENDING item notifies the
                        // listener once, and other states are ignored.
                        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                            verifyPurchase(purchase)
                        } else if (purchase.purchaseState == Purchase.PurchaseState.PENDING) {
                            listener?.onPurchasePending()
                        }
                    }
                }
            }
            BillingClient.BillingResponseCode.USER_CANCELED -> {
                listener?.onPurchaseCancelled()
            }
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                val params =
                    QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
                // Owned in-app purchases are reloaded. An empty list leaves purchases and the
                // listener untouched.
                billingClient.queryPurchasesAsync(params) { _, purchaseList ->
                    if (purchaseList.isNotEmpty()) {
                        // Sorted ascending by purchaseTime, so index 0 is the oldest purchase.
                        this.purchases = ArrayList(purchaseList.sortedWith(compareBy { it.purchaseTime }))
                        listener?.onPurchaseRestored()
                    }
                }
            }
            // These codes all map to the same onServiceUnavailable callback, with no message.
            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE,
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE,
            BillingClient.BillingResponseCode.DEVELOPER_ERROR,
            BillingClient.BillingResponseCode.ERROR,
            BillingClient.BillingResponseCode.NETWORK_ERROR -> {
                listener?.onServiceUnavailable()
            }
            else -> {
                AppLog.debugAll("IAP Manager", billingResult.debugMessage, null)
                listener?.showErrorMessage(billingResult.debugMessage)
            }
        }
    }

    /**
     * Verifies the purchase receipt with the backend.
     */
    fun verifyPurchase(purchase: Purchase) {
        // The backend call needs the profile id from the purchase's account identifiers. Without
        // it nothing is sent, and the listener receives onUserNotExist instead.
        purchase.accountIdentifiers?.obfuscatedProfileId?.let {
            AppLog.debugAll("IAP Manager", "verifing IAP receipt with backend: ${purchase.originalJson}", null)

            // Sends the raw purchase JSON, its signature and that id. Success is reported as
            // onPurchaseRestored and errors go to onFailure.
            apiManager.endpoint.postPurchaseVerification(purchase.originalJson, purchase.signature, it)
                .map(ResponseHandler2())
                .applySchedulers()
                .composeWithDrmRetry()
                .subscribe(
                    {
                        listener?.onPurchaseRestored()
                    },
                    { t ->
                        listener?.onFailure(t)
                        AppLog.debug(t)
                    }
                )
                .addTo(globalDisposableContainer)

        } ?: run {
            listener?.onUserNotExist()
            AppLog.debugAll("IAP Manager", "user not exist", null)
        }
    }
}
