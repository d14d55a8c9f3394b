/*
 * Domain form of bank details. The secondary constructor copies id and type and converts the raw
 * approval status into a VerificationStatus.
 */
package com.lorvinix.lorvinix.model.domain

import com.lorvinix.lorvinix.model.entity._BankInfo
import app.core.VerificationStatus

data class BankInfo(
    val id: Int,
    val type: String,
    val approvedStatus: VerificationStatus
) {
    constructor(entity: _BankInfo): this(
        entity.id,
        entity.type,
        VerificationStatus.fromValue(entity.approvedStatus)
    )
}
