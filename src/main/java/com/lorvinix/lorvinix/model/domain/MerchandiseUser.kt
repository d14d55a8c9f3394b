package com.lorvinix.lorvinix.model.domain

import com.lorvinix.lorvinix.model.entity._MerchandiseUser

/**
 * An artist with a shop: the user, the shop's link and how many items are on sale.
 */
data class MerchandiseUser(
    val user: User,
    val shopUrl: String?,
    val publicMerchandisesCount: Int
) {
    constructor(entity: _MerchandiseUser) : this(
        User(entity.user),
        entity.shopUrl,
        entity.publicMerchandisesCount
    )
}
