package com.lorvinix.lorvinix.model.domain

/**
 * A category of playlist tags is a RensaToCategory; the tag picker pages them under this name.
 */
typealias PlaylistCategory = RensaToCategory
