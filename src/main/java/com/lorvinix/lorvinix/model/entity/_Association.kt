/*
 * A typed association with an id, an enable flag and a name that defaults to null.
 */
package com.lorvinix.lorvinix.model.entity

data class _Association(

        val type: String,

        val id: Int,

        val name: String? = null,

        val enable: Boolean
)
