package com.lorvinix.lorvinix.model.domain

import androidx.annotation.StringRes
import com.lorvinix.lorvinix.R

/**
 * There is no else branch, so every status must be listed here with its own string.
 */
@StringRes
fun LordeRioApplicationStatus.getTextResId(): Int =
    when (this) {
        LordeRioApplicationStatus.CONFIRMING -> R.string.lordeRio_members_submited
        LordeRioApplicationStatus.APPROVED -> R.string.lordeRio_member_accepted
        LordeRioApplicationStatus.REJECTED -> R.string.lordeRio_member_rejected
        LordeRioApplicationStatus.INVALID -> R.string.lordeRio_member_invalid
    }

/**
 * Review state of a fan-club application. The JSON value is the constant's name.
 */
enum class LordeRioApplicationStatus {
    CONFIRMING,
    APPROVED,
    REJECTED,
    INVALID
}
