package com.lorvinix.lorvinix.model.domain

import com.lorvinix.lorvinix.model.entity._Awards

/**
 * The contest awards of one song.
 */
data class Awards(val awards: List<ContestAwards> = emptyList()) {
    constructor(entity: _Awards) : this(entity.results.orEmpty())
}
