package com.lorvinix.lorvinix.model.domain

/**
 * How an album being edited is shown: hidden from others, public, or kept as a draft.
 */
enum class AlbumStatus {
    HIDDEN,
    PUBLIC,
    DRAFT
}
