package com.lorvinix.lorvinix.model.domain

import android.content.Context
import com.lorvinix.lorvinix.R

/**
 * To get the show text for this qualification type.
 */
fun QualificationType.getShowText(context: Context): String {
    // The when has no else branch, so a new QualificationType value fails to compile until it gets
    // a string resource here.
    val stringRes = when (this) {
        QualificationType.SV_USER -> R.string.qualification_condition_sv_user
        QualificationType.FOLLOWER -> R.string.qualification_condition_follower
        QualificationType.CLAPPED -> R.string.qualification_condition_clapped
        QualificationType.LORDERIO_MEMBER -> R.string.qualification_condition_lorderio
    }
    return context.getString(stringRes)
}

/**
 * Who may enter a draw: any user, followers of the host, users who clapped for the host, or
 * members of the host's fan club. The JSON value is the constant's name.
 */
enum class QualificationType {
    SV_USER,
    FOLLOWER,
    CLAPPED,
    LORDERIO_MEMBER
}
