/*
 * Maps a song's flags to one status by checking blocked, scheduled, draft, then non-public, in
 * that order; the first true flag wins.
 */
package app.util

import com.lorvinix.lorvinix.model.domain.Song

fun Song.toSongStatus(): SongStatus {
    return when {
        this.isBlocked -> SongStatus.BLOCKED
        this.isSchedule -> SongStatus.SCHEDULED
        this.isDraft -> SongStatus.DRAFT
        !this.isPublic -> SongStatus.HIDDEN
        else -> SongStatus.PUBLIC
    }
}
