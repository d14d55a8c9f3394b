/*
 * Describes each song status with a label resource, a detail resource and a numeric code, any of
 * which may be null.
 */
package app.util

import androidx.annotation.StringRes
import com.lorvinix.lorvinix.R

enum class SongStatus(
    @StringRes val statusStringId: Int?,
    @StringRes val statusDetailStringId: Int?,
    val code: Int?
) {
    BLOCKED(
        R.string.status_blocked,
        R.string.status_blocked_description,
        null
    ),
    SCHEDULED(
        R.string.status_scheduled,
        R.string.status_scheduled_detail,
        3
    ),
    DRAFT(
        R.string.status_draft,
        R.string.status_draft_description,
        2
    ),
    HIDDEN(
        R.string.song_hidden,
        R.string.status_hidden_description,
        0
    ),
    /**
     * PUBLIC has no label and reuses the public status string as its detail.
     */
    PUBLIC(
        null,
        R.string.status_public,
        1
    )
}
