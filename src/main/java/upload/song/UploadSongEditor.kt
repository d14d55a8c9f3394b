/*
 * Tracks edits to one song against its starting state and turns them into an upload payload.
 * editedSong begins with the original's field values; callers change it through applyUpdate, then
 * call handleOperation with PUBLISH or SAVE. handleOperation picks the target status from the
 * original status, the edits and the operation. buildDiff and getEditedFeaturedUsers then fill the
 * payload with only the changed fields. When there is nothing to send, handleOperation returns
 * null instead.
 */
package upload.song

import android.net.Uri
import app.core.EditingSong
import app.featuring.FeaturingUser
import app.util.SongStatus
import com.lorvinix.lorvinix.model.domain.UploadFeaturedUser

/**
 * Keeps an edited copy of a song and builds an [UploadSong] that holds only the fields
 * differing from the original (unchanged fields are `null`), together with the target status.
 */
class UploadSongEditor(
    val originalSong: EditingSong,
    private val originalSongStatus: SongStatus
) {
    /** The status the song had when editing began. */
    val originalStatus: SongStatus
        get() = originalSongStatus

    /**
     * Starts from the original's values field by field. Every later comparison in handleOperation
     * and buildDiff is made against originalSong.
     */
    val editedSong = EditingSong(
        id = originalSong.id,
        cover = originalSong.cover,
        name = originalSong.name,
        isPublic = originalSong.isPublic,
        introduction = originalSong.introduction,
        isLRCLyrics = originalSong.isLRCLyrics,
        lyrics = originalSong.lyrics,
        album = originalSong.album,
        genreId = originalSong.genreId,
        featuringUsers = originalSong.featuringUsers,
        publishDateTime = originalSong.publishDateTime,
        enableClap = originalSong.enableClap,
        exclusive = originalSong.exclusive,
        aiUsage = originalSong.aiUsage
    )

    // region Apply changes

    fun applyUpdate(update: (song: EditingSong) -> Unit) {
        // The lambda changes editedSong in place. Nothing is recorded or compared until
        // handleOperation runs.
        update.invoke(editedSong)
    }

    // endregion

    // region Get diff

    // Compare the two song models; `null` out unchanged fields and set the target status.
    private fun buildDiff(status: SongStatus): UploadSong {
        val name = if (editedSong.name != originalSong.name) editedSong.name else null
        // An edited cover that is null or empty yields null, the same as no change. Only a new
        // non-empty string is parsed into a Uri.
        val cover = if (editedSong.cover != originalSong.cover && !editedSong.cover.isNullOrEmpty()) {
            Uri.parse(editedSong.cover)
        } else {
            null
        }
        val introduction = if (editedSong.introduction != originalSong.introduction) {
            editedSong.introduction
        } else {
            null
        }
        val lyrics = if (editedSong.lyrics != originalSong.lyrics) editedSong.lyrics else null
        val genreId = if (editedSong.genreId != originalSong.genreId) editedSong.genreId else null
        val featuredUsers = getEditedFeaturedUsers()
        // The time is sent when it changed, and is always sent when the target status is
        // SCHEDULED. For example, an unchanged time with target PUBLIC gives null, while an
        // unchanged time with target SCHEDULED is resent.
        val publishAt = when {
            editedSong.publishDateTime == originalSong.publishDateTime &&
                status != SongStatus.SCHEDULED -> null // no change in time
            else -> editedSong.publishDateTime
        }
        // Albums are compared by id. An album cleared to null gives null, the same as no change.
        val album = if (editedSong.album?.id != originalSong.album?.id && editedSong.album != null) {
            editedSong.album?.id
        } else {
            null
        }
        val isLRCLyrics = if (editedSong.isLRCLyrics != originalSong.isLRCLyrics) {
            editedSong.isLRCLyrics
        } else {
            null
        }
        val enableClap = if (editedSong.enableClap != originalSong.enableClap) {
            editedSong.enableClap
        } else {
            null
        }
        val exclusive = if (editedSong.exclusive != originalSong.exclusive) {
            editedSong.exclusive
        } else {
            null
        }
        val aiUsage = if (editedSong.aiUsage != originalSong.aiUsage) {
            editedSong.aiUsage
        } else {
            null
        }

        return UploadSong(
            id = editedSong.id,
            status = status,
            cover = cover,
            name = name,
            introduction = introduction,
            isLRCLyrics = isLRCLyrics,
            lyrics = lyrics,
            albumId = album,
            genreId = genreId,
            featuringUsers = featuredUsers,
            publishDateTime = publishAt,
            enableClap = enableClap,
            exclusive = exclusive,
            aiUsage = aiUsage
        )
    }

    private fun getEditedFeaturedUsers(): List<UploadFeaturedUser>? {
        // These are set differences: originals missing from the edit become deletions by numeric
        // user id, and new entries become additions.
        val remain = originalSong.featuringUsers.toSet().minus(editedSong.featuringUsers).toList()
        val deleted = remain.map { user -> UploadFeaturedUser.convertFromDeleted(user.userId()?.toInt()) }

        val existing = editedSong.featuringUsers.toSet().minus(originalSong.featuringUsers).toList()
        // This when has no else branch, so these two cases are every FeaturingUser kind.
        val added = existing.map { user ->
            when (user) {
                is FeaturingUser.SvUser -> UploadFeaturedUser.convertFromAdded(user.user)
                is FeaturingUser.NonSvUser -> UploadFeaturedUser.convertFromAdded(user.name)
            }
        }
        // For example, original {A, B} and edited {B, C} give [delete A, add C], with deletions
        // first. With no difference the result is null, so featuringUsers stays unset.
        return if (deleted.isEmpty() && added.isEmpty()) null else deleted + added
    }

    // endregion

    // region Listener for publish status

    enum class SongOperation { PUBLISH, SAVE }

    fun handleOperation(operation: SongOperation): UploadSong? {
        // has changes
        if (originalSong != editedSong) {
            // This when has no else branch, so it covers every SongStatus. Hidden or public songs
            // take their status from isPublic, and the operation is ignored.
            val targetStatus: SongStatus = when (originalSongStatus) {
                SongStatus.HIDDEN, SongStatus.PUBLIC -> when {
                    editedSong.isPublic -> SongStatus.PUBLIC
                    else -> SongStatus.HIDDEN
                }
                SongStatus.DRAFT -> when {
                    // A draft whose time changed becomes SCHEDULED whatever the operation.
                    // Otherwise PUBLISH publishes and SAVE keeps the draft.
                    editedSong.publishDateTime != originalSong.publishDateTime -> SongStatus.SCHEDULED
                    else -> when (operation) {
                        SongOperation.PUBLISH -> SongStatus.PUBLIC
                        SongOperation.SAVE -> SongStatus.DRAFT
                    }
                }
                SongStatus.SCHEDULED -> when {
                    // A scheduled song stays scheduled while it has a time. If its time is
                    // cleared, SAVE turns it into a draft and PUBLISH makes it public.
                    editedSong.publishDateTime != null -> SongStatus.SCHEDULED
                    else -> when (operation) {
                        SongOperation.PUBLISH -> SongStatus.PUBLIC
                        SongOperation.SAVE -> SongStatus.DRAFT
                    }
                }
                SongStatus.BLOCKED -> SongStatus.BLOCKED
            }
            return buildDiff(targetStatus)
        // has no changes
        } else {
            // Without edits, only publishing a draft produces a payload: status PUBLIC with every
            // other field null. Every other case returns null.
            if (originalSongStatus == SongStatus.DRAFT && operation == SongOperation.PUBLISH) {
                return buildDiff(SongStatus.PUBLIC)
            }
        }
        return null
    }

    // endregion
}
