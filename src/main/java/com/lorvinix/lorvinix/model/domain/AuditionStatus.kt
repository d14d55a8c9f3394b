/*
 * Models the stage of an audition. The `from` method parses it from a lowercase string, and
 * `toFormattedString` turns it into a localized label.
 */
package com.lorvinix.lorvinix.model.domain

import android.content.Context
import com.lorvinix.lorvinix.R

enum class AuditionStatus {
    AUDITIONING, VOTING, JUDGE, ACTIVITY, FINISHED;

    fun toFormattedString(context: Context) = when (this) {
        AUDITIONING -> context.getString(R.string.audition_status_auditioning)
        VOTING -> context.getString(R.string.audition_status_voting)
        JUDGE -> context.getString(R.string.audition_status_voting)
        ACTIVITY -> context.getString(R.string.audition_status_final)
        FINISHED -> context.getString(R.string.audition_status_end)
    }

    companion object {
        /**
         * The match is exact and case-sensitive. "voting" gives VOTING, but "Voting" or an empty
         * string throws IllegalArgumentException, so callers must handle that for unexpected
         * input.
         */
        fun from(value: String) = when (value) {
            "auditioning" -> AUDITIONING
            "voting" -> VOTING
            "judge" -> JUDGE
            "activity" -> ACTIVITY
            "finished" -> FINISHED
            else -> throw IllegalArgumentException("Unknown value: $value")
        }
    }
}
