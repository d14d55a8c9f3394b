/*
 * Wraps a purchasable product as a parcelable value that can be built from an _IAPProduct entity;
 * its nested view model turns it into display strings.
 */
package com.lorvinix.lorvinix.model.domain.purchase

import com.lorvinix.lorvinix.model.entity._IAPProduct
import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

@Parcelize
class IAPProduct(
        @JvmField
        val type: String,

        @JvmField
        val name: String,

        @JvmField
        val productId: String,

        @JvmField
        val clapCount: Int,

        @JvmField
        var checked: Boolean,

        @JvmField
        var disabled: Boolean

) : Parcelable {

    /**
     * Copies the entity's fields, and always starts checked and disabled as false.
     */
    constructor(entity: _IAPProduct) : this(entity.type, entity.name, entity.productId, entity.clapCount, false, false)

    class IAPProductViewModel(
            val product: IAPProduct
    ) {
        // Shows clapCount as text, so 50 becomes "50".
        fun displayedName() = product.clapCount.toString()
        // Prefixes "NTD " to name, so name "30" gives "NTD 30".
        fun displayedPrice() = "NTD ".plus(product.name)
    }
}
