/*
 * Puts six callback interfaces on one class, so callers of each can pass the same kind of object.
 * Each method casts target to the type it needs, so target must match the interface the caller
 * uses, or the cast throws. onProductDetailsResponse pairs BillingManager's products with the
 * details the store returned and hands them to its listener. The other methods forward to a
 * fragment, a presenter or a function held in target.
 */
package app.account

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.callback.RefreshListener
import app.fragments.SearchUserDialog
import app.logging.LogDispatcher
import app.notification3.NotificationFragment
import app.paging.OnMoreListener
import app.studio2.StudioMusicFragment
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.QueryProductDetailsResult
import com.lorvinix.lorvinix.model.domain.Feed
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Predicate

/**
 * Shared callback for several listener types; [type] selects the handling where one
 * interface is used by more than one caller, and [target] is the object it acts on.
 */
class ListenerDispatcher(@JvmField val target: Any, @JvmField val type: Int) :
    ProductDetailsResponseListener, ActivityResultCallback<ActivityResult>, RefreshListener,
    Predicate<Any>,
    BiFunction<Any, Any, Feed>, OnMoreListener {

    /**
     * Type 8: the StudioMusicFragment's featuring-song list asks for its next page. Any other type
     * refreshes, as RefreshListener does.
     */
    override fun onLoadMore() {
        when (type) {
            // For type 8, target must be a StudioMusicFragment.
            8 -> (target as StudioMusicFragment).presenter.loadMoreFeatureSongs()
            else -> refresh()
        }
    }

    /** Type 3: the SearchUserDialog's presenter refreshes. */
    override fun refresh() {
        (target as SearchUserDialog).presenter.refresh()
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(first: Any, second: Any): Feed {
        // Target is called as a two-argument function, and the Feed it returns becomes the
        // BiFunction result.
        return (target as (Any, Any) -> Feed)(first, second)
    }

    /** Reloads NotificationFragment for any result code. */
    override fun onActivityResult(result: ActivityResult) {
        (target as NotificationFragment).reload()
    }

    override fun onProductDetailsResponse(billingResult: BillingResult,
                                          queryProductDetailsResult: QueryProductDetailsResult) {
        val billingManager = target as BillingManager
        // Only an OK response changes any state. Any other code is logged and its debug message is
        // shown through the listener.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            val products = billingManager.products

            // With no product list yet, an OK response is dropped and the listener is not told.
            if (products != null) {
                val productDetails = queryProductDetailsResult.productDetailsList
                val queryProductIds = productDetails.map { it.productId }
                // Keeps only products the store returned details for, in BillingManager's order.
                // For example, products A, B and C with details for C and A give the pairs (A,a)
                // and (C,c).
                val filteredProducts = products.filter { queryProductIds.contains(it.productId) }
                val productPairs = filteredProducts.map { product ->
                    val details = queryProductDetailsResult.productDetailsList.find { it.productId == product.productId }!!
                    Pair(product, details)
                }
                // The pairs are stored before the listener runs, so pendingPurchases already holds
                // them during onProductsLoaded.
                billingManager.pendingPurchases = productPairs
                // The listener gets a new ArrayList of the products alone, without their details.
                billingManager.listener?.onProductsLoaded(ArrayList(productPairs.map { it.first }))
            }
        } else {
            LogDispatcher.errorAll("IAP Manager", billingResult.debugMessage, null)
            billingManager.listener?.showErrorMessage(billingResult.debugMessage)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun test(value: Any): Boolean {
        // Target is called as a one-argument function, and value passes when it returns true.
        return (target as (Any) -> Boolean)(value)
    }
}
