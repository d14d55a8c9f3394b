/*
 * Holds a single non-null file string.
 */
package com.lorvinix.lorvinix.model.entity

data class SongFile(val file: String) {
    /**
     * Converts a _SongFile, and orEmpty turns a null file into an empty string.
     */
    constructor(entity: _SongFile) : this(entity.file.orEmpty())
}
