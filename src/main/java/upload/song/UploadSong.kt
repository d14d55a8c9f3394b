/*
 * Carries one song update as plain values and gives it value semantics. Equality, hashing and the
 * text form all cover every one of the fourteen fields. UploadSongEditor.buildDiff creates these
 * payloads.
 */
package upload.song

import android.net.Uri
import app.core.Exclusive
import app.core.GenerationType
import app.util.SongStatus
import com.lorvinix.lorvinix.model.domain.UploadFeaturedUser
import java.util.Date

/**
 * Song update payload: [id] and [status] are always set, every other field is `null`
 * when it was not changed.
 */
class UploadSong(
    val id: String,
    val status: SongStatus,
    val cover: Uri?,
    val name: String?,
    val introduction: String?,
    val isLRCLyrics: Boolean?,
    val lyrics: String?,
    val albumId: String?,
    val genreId: Int?,
    val featuringUsers: List<UploadFeaturedUser>?,
    val publishDateTime: Date?,
    val enableClap: Boolean?,
    val exclusive: Exclusive?,
    val aiUsage: GenerationType?
) {
    /**
     * Two payloads are equal only when all fields match, nulls included, so a field left null
     * because it was unchanged differs from one set to a value. featuringUsers uses List equality,
     * which is element by element and order-sensitive. publishDateTime uses Date equality on the
     * exact instant.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UploadSong) return false
        if (id != other.id) return false
        if (status != other.status) return false
        if (cover != other.cover) return false
        if (name != other.name) return false
        if (introduction != other.introduction) return false
        if (isLRCLyrics != other.isLRCLyrics) return false
        if (lyrics != other.lyrics) return false
        if (albumId != other.albumId) return false
        if (genreId != other.genreId) return false
        if (featuringUsers != other.featuringUsers) return false
        if (publishDateTime != other.publishDateTime) return false
        if (enableClap != other.enableClap) return false
        if (exclusive != other.exclusive) return false
        if (aiUsage != other.aiUsage) return false

        return true
    }

    /**
     * Folds in each field in the same order as equals, using the usual 31 multiplier. A null field
     * adds 0, so equal payloads keep equal hash codes. Integer overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + (cover?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (introduction?.hashCode() ?: 0)
        result = 31 * result + (isLRCLyrics?.hashCode() ?: 0)
        result = 31 * result + (lyrics?.hashCode() ?: 0)
        result = 31 * result + (albumId?.hashCode() ?: 0)
        result = 31 * result + (genreId?.hashCode() ?: 0)
        result = 31 * result + (featuringUsers?.hashCode() ?: 0)
        result = 31 * result + (publishDateTime?.hashCode() ?: 0)
        result = 31 * result + (enableClap?.hashCode() ?: 0)
        result = 31 * result + (exclusive?.hashCode() ?: 0)
        result = 31 * result + (aiUsage?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every field, including the full lyrics and introduction text, so the result can be
     * long.
     */
    override fun toString(): String {
        return "UploadSong(id=$id, status=$status, cover=$cover, name=$name, introduction=$introduction, isLRCLyrics=$isLRCLyrics, lyrics=$lyrics, albumId=$albumId, genreId=$genreId, featuringUsers=$featuringUsers, publishDateTime=$publishDateTime, enableClap=$enableClap, exclusive=$exclusive, aiUsage=$aiUsage)"
    }
}
