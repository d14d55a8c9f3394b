/*
 * Handles a clap-availability result for the presenter's current song: it hides progress, stores
 * the availability on the song and derives its state through the current user manager. If the
 * state is AVAILABLE, an IAP purchase finds the selected product among the IAP manager's pending
 * purchases and launches the Play billing flow. A CREDIT purchase only refreshes the view. Any
 * other state shows the empty state, and with no current song nothing else happens.
 */
package app.clap5

import app.logging.LogDispatcher

import android.app.Activity

import com.android.billingclient.api.BillingFlowParams
import com.lorvinix.lorvinix.model.domain.ClapAvailability
import com.lorvinix.lorvinix.model.domain.ClapAvailabilityState
import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.model.domain.purchase.IAPProduct

/**
 * Implementing the function type lets an instance be passed wherever a (ClapAvailability) -> Unit
 * callback is expected.
 */
class PurchaseClapCallback(
    private val presenter: ClapPresenter,
    private val selectedProduct: IAPProduct,
    private val activity: Activity,
    private val user: User
): (ClapAvailability) -> Unit {
    override fun invoke(clapAvailability: ClapAvailability) {
        // Progress is hidden first on every path, including when there is no current song.
        presenter.view.setProgressVisible(false)

        presenter.currentSong?.let { currentSong ->
            currentSong.clapAvailability = clapAvailability

            val clapAvailabilityState =
                clapAvailability.clapAvailabilityState(
                    currentSong,
                    presenter.currentUserManager
                )


            presenter.view.let { view ->
                if (clapAvailabilityState == ClapAvailabilityState.AVAILABLE) {
                    val productId = selectedProduct.productId
                    when (presenter.purchaseType) {
                        PurchaseType.IAP -> {
                                // Progress is shown again before the billing flow, but stays
                                // visible if no matching pending product is found below.
                                view.setProgressVisible(true)

                                val currentUserId = user.id

                                val iapManager = presenter.iapManager

                                LogDispatcher.d("IAP Manager", "purchasing product: $productId", null)

                                // The first pending pair whose second element's productId matches
                                // is used; a null list or no match yields null, which skips the
                                // launch.
                                val pendingProductDetails = iapManager.pendingPurchases?.find { it.second.productId == productId }?.second

                            // Only the one-time purchase offer is read, so a product without one
                            // gives a null token and no billing flow.
                            val offerToken = pendingProductDetails?.oneTimePurchaseOfferDetails?.offerToken

                            if (pendingProductDetails != null && offerToken != null) {

                                val productDetailsParams =
                                    BillingFlowParams.ProductDetailsParams.newBuilder()
                                        .setProductDetails(pendingProductDetails)
                                        .setOfferToken(offerToken)
                                        .build()
                                // The same user id is sent as both the account id and the profile
                                // id.
                                val billingFlowParams = BillingFlowParams.newBuilder()
                                    .setProductDetailsParamsList(listOf(productDetailsParams))
                                    .setObfuscatedAccountId(currentUserId)
                                    .setObfuscatedProfileId(currentUserId)
                                    .build()

                                iapManager.billingClient.launchBillingFlow(activity, billingFlowParams)
                            }
                        }
                        PurchaseType.CREDIT -> {
                            // Credit purchases start no billing flow here.
                            presenter.refreshView()
                        }
                    }
                } else {
                    view.showEmptyState()
                }
            }
        }
    }
}
