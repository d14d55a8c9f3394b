/*
 * Carries a preview song's low- and high-bitrate file values, copied field by field from the
 * entity; either may be null.
 */
package com.lorvinix.lorvinix.model.domain

import com.lorvinix.lorvinix.model.entity._PreviewSongFile

import kotlin.jvm.JvmField

data class PreviewSongFile(
        @JvmField val lowBitrateFile: String?,
        @JvmField val highBitrateFile: String?
) {
    constructor(entity: _PreviewSongFile) :
            this(lowBitrateFile = entity.lowBitrateFile, highBitrateFile = entity.highBitrateFile)
}
