package com.lorvinix.lorvinix.model.domain

import com.lorvinix.lorvinix.model.entity._ClapsCredits

/**
 * The signed-in user's clap credits, and the store products the user bought without clapping
 * them yet.
 */
data class ClapsCredits(
    val credits: Int = 0,
    val productsWithoutClap: List<String> = emptyList()
) {
    constructor(entity: _ClapsCredits) : this(
        entity.credits ?: 0,
        entity.productsWithoutClap.orEmpty()
    )
}
