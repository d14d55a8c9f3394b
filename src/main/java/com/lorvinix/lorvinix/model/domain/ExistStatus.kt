package com.lorvinix.lorvinix.model.domain

import com.lorvinix.lorvinix.model.entity._ExistStatus

/**
 * Whether something already exists, e.g. a song in a playlist; a missing flag means it does not.
 */
data class ExistStatus(val isExist: Boolean = false) {
    constructor(entity: _ExistStatus) : this(entity.isExist ?: false)
}
