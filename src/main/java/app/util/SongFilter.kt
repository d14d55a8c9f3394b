/*
 * Lists the song filter choices, each tied to the string resource used as its label.
 */
package app.util

import androidx.annotation.StringRes
import com.lorvinix.lorvinix.R

enum class SongFilter(@StringRes val filterStringId: Int) {
    All(R.string.all_songs),
    Public(R.string.status_public),
    Scheduled(R.string.status_scheduled),
    Draft(R.string.status_draft),
    Hidden(R.string.status_hidden),
    Blocked(R.string.status_blocked)
}
