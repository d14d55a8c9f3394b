package com.lorvinix.lorvinix.model.domain

/**
 * How an album being edited is shown: hidden from others, public, or kept as a draft.
 */
enum class AlbumStatus {
    HIDDEN,
    PUBLIC,
    DRAFT;

    /** The public_type value the album endpoints take: its position, 0 hidden, 1 public, 2 draft. */
    val code: Int get() = ordinal
}
