package com.lorvinix.lorvinix.model.domain

/**
 * An item whose likes can be listed by id and type.
 */
interface Likeable {
    val id: String
    val type: String
}
