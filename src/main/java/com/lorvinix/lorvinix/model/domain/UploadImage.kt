/*
 * Describes an upload image, whose id and order fields can be changed later.
 */
package com.lorvinix.lorvinix.model.domain

data class UploadImage(
    val type: String? = null,
    var id: String? = null,
    val image: String,
    var order: Int
)
