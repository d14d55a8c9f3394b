/*
 * Turns a raw audition work entity into a domain object with non-null fields. The `from` method is
 * the only conversion and can reject an entity.
 */
package com.lorvinix.lorvinix.model.domain

import com.lorvinix.lorvinix.model.entity.AuditionWorkContent
import com.lorvinix.lorvinix.model.entity._AuditionWork

data class AuditionWork(
    val type: String,
    val id: String,
    val contentObject: AuditionWorkContent,
    val created_at: String,
    val last_modified: String,
    val award: String,
    val enable: String,
    val vote_count: String
) {
    companion object {
        /**
         * Returns null when id or contentObject is missing, since those two have no fallback. Any
         * other missing field becomes an empty string, so vote_count may be "" rather than a
         * number.
         */
        fun from(entity: _AuditionWork) = if (entity.id != null && entity.contentObject != null) {
            AuditionWork(
                type = entity.type ?: "",
                id = entity.id,
                contentObject = entity.contentObject,
                created_at = entity.created_at ?: "",
                last_modified = entity.last_modified ?: "",
                award = entity.award ?: "",
                enable = entity.enable ?: "",
                vote_count = entity.vote_count ?: ""
            )
        } else {
            null
        }
    }
}
