/*
 * Holds a two-way code with its token, ttl, target and expiry time, copied field by field from an
 * entity.
 */
package com.lorvinix.lorvinix.model.domain

import com.lorvinix.lorvinix.model.entity._TwoWayCode

import java.util.Date

data class TwoWayCode(
    val twoWayCode: Int,
    val token: String,
    val ttl: Int,
    val target: String,
    val expireTime: Date
) {

    /**
     * The entity's exp field becomes expireTime.
     */
    constructor(entity: _TwoWayCode) : this(
        twoWayCode = entity.twoWayCode,
        token = entity.token,
        ttl = entity.ttl,
        target = entity.target,
        expireTime = entity.exp
    )
}
