/*
 * Holds the editable fields of an album, with equality and hashing built from all six of them.
 * copy() makes a separate instance with the same values, so a copy taken before editing can be
 * compared with equals to the edited one.
 */
package app.core

import java.time.LocalDate

class EditingAlbum(
    val albumId: String?,
    var coverUrl: String?,
    var albumName: String?,
    var isPublic: Boolean?,
    var description: String?,
    var publishAt: LocalDate?,

    ) {
    /**
     * Two albums are equal only when every field matches; two nulls count as matching, and a null
     * never matches a value.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EditingAlbum) return false

        if (albumId != other.albumId) return false
        if (coverUrl != other.coverUrl) return false
        if (albumName != other.albumName) return false
        if (isPublic != other.isPublic) return false
        if (description != other.description) return false
        if (publishAt != other.publishAt) return false

        return true
    }

    /**
     * Hashes the same six fields, in the same order as equals, with a factor of 31 and null
     * counted as 0, so albums that are equal always get equal hashes.
     */
    override fun hashCode(): Int {
        var result = albumId?.hashCode() ?: 0
        result = 31 * result + (coverUrl?.hashCode() ?: 0)
        result = 31 * result + (albumName?.hashCode() ?: 0)
        result = 31 * result + (isPublic?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (publishAt?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "EditingAlbum(" +
                "id=$albumId, " +
                "cover=$coverUrl, " +
                "name=$albumName, " +
                "isPublic=$isPublic, " +
                "description=$description, " +
                "publishAt=$publishAt" +
                ")"
    }

    /** A field-by-field copy, so the original stays as it was while the copy is edited. */
    fun copy(): EditingAlbum = EditingAlbum(albumId, coverUrl, albumName, isPublic, description, publishAt)
}
