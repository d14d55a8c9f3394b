package com.lorvinix.lorvinix.model.domain

/**
 * Wraps a possibly null value so the container itself is never null.
 */
data class ResponseContainer<T>(
    val value: T?
)
