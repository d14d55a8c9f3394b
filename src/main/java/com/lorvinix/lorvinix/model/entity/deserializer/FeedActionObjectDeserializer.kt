/*
 * Builds a FeedActionObject from JSON. It reads the optional "type" string, parses the same
 * element with the injected Gson into the entity class for that type, and wraps the result in the
 * domain constructor. Only the type string is looked at before the full parse. A null element, a
 * missing type or an unlisted type gives null.
 */
package com.lorvinix.lorvinix.model.entity.deserializer

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.lorvinix.lorvinix.model.domain.Album
import com.lorvinix.lorvinix.model.domain.DrawActionObject
import com.lorvinix.lorvinix.model.domain.FeedActionObject
import com.lorvinix.lorvinix.model.domain.ImageActionObject
import com.lorvinix.lorvinix.model.domain.LiveAudioActionObject
import com.lorvinix.lorvinix.model.domain.Merchandise
import com.lorvinix.lorvinix.model.domain.Playlist
import com.lorvinix.lorvinix.model.domain.PollActionObject
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.domain.VenueActivity
import com.lorvinix.lorvinix.model.domain.VideoActionObject
import com.lorvinix.lorvinix.model.entity._Album
import com.lorvinix.lorvinix.model.entity._DrawActionObject
import com.lorvinix.lorvinix.model.entity._ImageActionObject
import com.lorvinix.lorvinix.model.entity._LiveAudioActionObject
import com.lorvinix.lorvinix.model.entity._Merchandise
import com.lorvinix.lorvinix.model.entity._Playlist
import com.lorvinix.lorvinix.model.entity._PollActionObject
import com.lorvinix.lorvinix.model.entity._Song
import com.lorvinix.lorvinix.model.entity._VenueActivity
import com.lorvinix.lorvinix.model.entity._VideoActionObject
import java.lang.reflect.Type

class FeedActionObjectDeserializer(private var gson: Gson) : JsonDeserializer<FeedActionObject> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): FeedActionObject? {
        var feedActionObject: FeedActionObject? = null
        json?.let {
            // Because of the safe call, a missing "type" field gives a null key that matches no
            // branch instead of throwing. The element must still be a JSON object.
            val type = json.asJsonObject.get("type")?.asString
            // "song", "playlist", "album" and "venue_activity" map to the same domain classes as
            // in CommentableItemDeserializer. Poll, image and video use keys with a feed_ prefix
            // instead.
            when (type) {
                "song" -> feedActionObject = Song(gson.fromJson(json, _Song::class.java))
                "feed_poll" -> feedActionObject = PollActionObject(gson.fromJson(json, _PollActionObject::class.java))
                "draw" -> feedActionObject = DrawActionObject(gson.fromJson(json, _DrawActionObject::class.java)!!)
                "playlist" -> feedActionObject = Playlist(gson.fromJson(json, _Playlist::class.java))
                "feed_image" -> feedActionObject = ImageActionObject(gson.fromJson(json, _ImageActionObject::class.java))
                "feed_video" -> feedActionObject = VideoActionObject(gson.fromJson(json, _VideoActionObject::class.java))
                "album" -> feedActionObject = Album(gson.fromJson(json, _Album::class.java))
                "venue_activity" -> feedActionObject = VenueActivity(gson.fromJson(json, _VenueActivity::class.java))
                "live_audio" -> feedActionObject = LiveAudioActionObject(gson.fromJson(json, _LiveAudioActionObject::class.java))
                "merchandise" -> feedActionObject = gson.fromJson(json, _Merchandise::class.java)?.let { Merchandise(it) }
            }
        }
        return feedActionObject
    }
}
