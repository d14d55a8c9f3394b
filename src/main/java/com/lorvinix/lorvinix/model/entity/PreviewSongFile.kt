/*
 * Holds low and high bitrate file strings read from JSON and exposes them as a map.
 */
package com.lorvinix.lorvinix.model.entity

import com.google.gson.annotations.SerializedName

data class PreviewSongFile(@SerializedName("low_bitrate_file") val lowBitrateFile: String,
                           @SerializedName("high_bitrate_file") val highBitrateFile: String) {

    /**
     * Builds a new map keyed "low" and "high" on each call.
     */
    fun composeFiles(): Map<String, String> {
        val map = HashMap<String, String>()
        map["low"] = lowBitrateFile
        map["high"] = highBitrateFile
        return map
    }
}
