package com.lorvinix.lorvinix.model.entity.deserializer

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.lorvinix.lorvinix.model.domain.Playlist
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.entity.AuditionWorkContent
import com.lorvinix.lorvinix.model.entity._Playlist
import com.lorvinix.lorvinix.model.entity._Song
import java.lang.reflect.Type

/**
 * Reads the content of an audition work, a song or a playlist, from its "type" field. Other types
 * and a missing type give null.
 */
class EventWorkContentDeserializer(private val gson: Gson) : JsonDeserializer<AuditionWorkContent> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): AuditionWorkContent? {
        if (json == null || !json.isJsonObject) return null
        return when (json.asJsonObject.get("type")?.asString) {
            "song" -> Song(gson.fromJson(json, _Song::class.java))
            "playlist" -> Playlist(gson.fromJson(json, _Playlist::class.java))
            else -> null
        }
    }
}
