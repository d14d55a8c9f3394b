/*
 * Domain form of a banner. Name, image and uri stay nullable, while a missing new-window flag
 * defaults to false.
 */
package com.lorvinix.lorvinix.model.domain

import com.lorvinix.lorvinix.model.entity._Banner

data class Banner(
    val name: String?,
    val image: String?,
    val uri: String?,
    val isOpenInNewWindow: Boolean
) {
    constructor(entity: _Banner) : this(
        entity.name,
        entity.image,
        entity.uri,
        entity.isOpenInNewWindow ?: false
    )
}
