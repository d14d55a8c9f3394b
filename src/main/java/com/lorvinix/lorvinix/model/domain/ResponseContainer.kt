package com.lorvinix.lorvinix.model.domain

/**
 * Wraps a possibly null value so the container itself is never null.
 */
data class ResponseContainer<T>(
    val value: T?
) {
    val data: T?
        get() = value
}

/**
 * Wraps this possibly null value.
 */
fun <T> T?.asResponseContainer(): ResponseContainer<T> = ResponseContainer(this)
