/*
 * Pairs a feed item with its critic, converted from a _CriticReview entity.
 */
package com.lorvinix.lorvinix.model.domain

import com.lorvinix.lorvinix.model.entity._CriticReview

/**
 * CriticReview domain entity
 */
data class CriticReview(
    val type: String,
    val id: String,
    val feed: Feed,
    val critic: Critic
) {
    /**
     * Feed is passed through as is; only the critic is converted.
     */
    constructor(entity: _CriticReview) : this(
        entity.type,
        entity.id,
        entity.feed,
        Critic(entity.critic)
    )
}
