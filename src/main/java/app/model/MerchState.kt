/*
 * Four screen states for a single merchandise load; only Merch carries a value.
 */
package app.model

import com.lorvinix.lorvinix.model.domain.Merchandise

sealed class MerchState {
    object Loading : MerchState()
    object Empty : MerchState()
    data class Merch(val merch: Merchandise) : MerchState()
    object Error : MerchState()
}
