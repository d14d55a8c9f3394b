/*
 * A tax record with its id, type and approval status, mapped from a _TaxInfo entity.
 */
package com.lorvinix.lorvinix.model.domain

import app.core.VerificationStatus
import com.lorvinix.lorvinix.model.entity._TaxInfo

data class TaxInfo(
        val id: Int,
        val type: String,
        val approvedStatus: VerificationStatus
) {

    /**
     * The entity's raw approvedStatus value is turned into a VerificationStatus by
     * VerificationStatus.fromValue.
     */
    constructor(entity: _TaxInfo) : this(
            id = entity.id,
            type = entity.type,
            approvedStatus = VerificationStatus.fromValue(entity.approvedStatus)
    )
}
