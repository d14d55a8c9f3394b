package app.account

import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase

/**
 * Shared callback: [type] 0 consumes [argument] (a purchase) once its claps credits arrive.
 */
class ConsumeOrErrorHandler(
    @JvmField val owner: Any,
    @JvmField val argument: Any,
    @JvmField val type: Int
) : (Any) -> Unit {
    /**
     * For type 0 the value is ignored.
     */
    override fun invoke(value: Any) {
        when (type) {
            0 -> {
                val billingManager = owner as BillingManager
                val purchase = argument as Purchase
                // Loading is reported finished before the consume request is sent. The consume
                // result arrives later through CallbackAdapter.
                billingManager.listener?.onLoadingFinished()
                val consumeParams = ConsumeParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken)
                        .build()

                billingManager.billingClient.consumeAsync(consumeParams, CallbackAdapter(purchase, 0))
            }
        }
    }
}
