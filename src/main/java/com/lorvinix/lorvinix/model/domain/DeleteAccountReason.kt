/*
 * Account-deletion reason carrying per-language texts copied from a _DeleteAccountReason entity,
 * with a lookup that picks one text for the device's current locale.
 */
package com.lorvinix.lorvinix.model.domain

import android.content.Context
import app.util.getCurrentLocale
import com.lorvinix.lorvinix.model.entity._DeleteAccountReason
import java.util.Locale

/**
 * DeleteAccountReason domain entity
 */
data class DeleteAccountReason(
    val reason: String?,
    val id: Int?,
    val reasonTW: String?,
    val reasonCH: String?,
    val reasonEN: String?
) {
    constructor(entity: _DeleteAccountReason) : this(
        entity.reason,
        entity.id,
        entity.reasonTW,
        entity.reasonCH,
        entity.reasonEN
    )

    /**
     * Matches on country code only, ignoring language: a locale with country "TW" yields reasonTW,
     * "CN" yields reasonCH, and every other country yields reasonEN, which may itself be null.
     */
    fun localizedReason(context: Context): String? {
        return when (context.getCurrentLocale().country) {
            Locale.TAIWAN.country -> {
                reasonTW
            }

            Locale.CHINA.country -> {
                reasonCH
            }

            else -> {
                // fallback
                reasonEN
            }
        }
    }
}
