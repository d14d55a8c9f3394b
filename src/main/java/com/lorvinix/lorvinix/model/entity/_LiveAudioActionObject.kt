/*
 * Holds an audio action's type, file, length text and integer amplitude values.
 */
package com.lorvinix.lorvinix.model.entity

data class _LiveAudioActionObject(
    val type: String,
    val file: String,
    val length: String,
    val amplitude: List<Int>
)
