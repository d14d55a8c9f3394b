/*
 * Turns a JSON object into a CommentableItem by reading its "type" string, parsing the same JSON
 * with the injected Gson as the matching entity class, and wrapping that entity in its domain
 * type. "feed" is handled differently: it is parsed straight into Feed, so any adapter this Gson
 * has registered for Feed applies. A null element or an unlisted type gives null.
 */
package com.lorvinix.lorvinix.model.entity.deserializer

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.lorvinix.lorvinix.model.domain.Album
import com.lorvinix.lorvinix.model.domain.Announcement
import com.lorvinix.lorvinix.model.domain.CommentableItem
import com.lorvinix.lorvinix.model.domain.Feed
import com.lorvinix.lorvinix.model.domain.Playlist
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.domain.VenueActivity
import com.lorvinix.lorvinix.model.domain.giveaway.Giveaway
import com.lorvinix.lorvinix.model.entity._Album
import com.lorvinix.lorvinix.model.entity._Announcement
import com.lorvinix.lorvinix.model.entity._Giveaway
import com.lorvinix.lorvinix.model.entity._Playlist
import com.lorvinix.lorvinix.model.entity._Song
import com.lorvinix.lorvinix.model.entity._VenueActivity
import java.lang.reflect.Type

class CommentableItemDeserializer(val gson: Gson) : JsonDeserializer<CommentableItem> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): CommentableItem? {
        var commentableItem: CommentableItem? = null

        json?.let {
            // The element must be a JSON object that has a "type" field, because asJsonObject and
            // asString are called here without a safe call.
            val type = json.asJsonObject.get("type").asString

            // There is no else branch, so a type such as "merchandise" leaves commentableItem null
            // and the caller gets null.
            when (type) {
                "song" -> commentableItem = Song(gson.fromJson(json, _Song::class.java))
                "playlist" -> commentableItem = Playlist(gson.fromJson(json, _Playlist::class.java))
                "album" -> commentableItem = Album(gson.fromJson(json, _Album::class.java))
                "feed" -> commentableItem = gson.fromJson(json, Feed::class.java)
                "giveaway" -> commentableItem = Giveaway(gson.fromJson(json, _Giveaway::class.java))
                "venue_activity" -> commentableItem = VenueActivity(gson.fromJson(json, _VenueActivity::class.java))
                "announcement" -> commentableItem = Announcement(gson.fromJson(json, _Announcement::class.java))
            }
        }

        return commentableItem
    }
}
