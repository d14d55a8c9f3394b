/*
 * Turns a notification's JSON object into a NotificationObjectType holder, using its "type" string
 * to pick which single field to fill. Most kinds are first parsed into an underscore-prefixed
 * entity class with the injected Gson and then wrapped in the matching domain type. The whole
 * object, "type" key included, is handed to Gson for each kind. Any failure during lookup or
 * parsing is swallowed, so callers always get a holder back and must check which field, if any, is
 * non-null.
 */
package com.lorvinix.lorvinix.model.entity.deserializer

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.lorvinix.lorvinix.model.domain.AccreditedApplication
import com.lorvinix.lorvinix.model.domain.Album
import com.lorvinix.lorvinix.model.domain.Announcement
import com.lorvinix.lorvinix.model.domain.ClapHistory
import com.lorvinix.lorvinix.model.domain.Comment
import com.lorvinix.lorvinix.model.domain.DrawActionObject
import com.lorvinix.lorvinix.model.domain.LordeRio
import com.lorvinix.lorvinix.model.domain.Feed
import com.lorvinix.lorvinix.model.domain.Merchandise
import com.lorvinix.lorvinix.model.domain.Playlist
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.model.domain.VenueActivity
import com.lorvinix.lorvinix.model.domain.giveaway.Giveaway
import com.lorvinix.lorvinix.model.entity.NotificationObjectType
import com.lorvinix.lorvinix.model.entity._Album
import com.lorvinix.lorvinix.model.entity._Announcement
import com.lorvinix.lorvinix.model.entity._ClapHistory
import com.lorvinix.lorvinix.model.entity._Comment
import com.lorvinix.lorvinix.model.entity._DrawActionObject
import com.lorvinix.lorvinix.model.entity._LordeRio
import com.lorvinix.lorvinix.model.entity._Giveaway
import com.lorvinix.lorvinix.model.entity._Merchandise
import com.lorvinix.lorvinix.model.entity._Playlist
import com.lorvinix.lorvinix.model.entity._Song
import com.lorvinix.lorvinix.model.entity._User
import com.lorvinix.lorvinix.model.entity._VenueActivity
import java.lang.reflect.Type

/**
 * Parsing goes through the gson passed in rather than the deserialization context, so the adapters
 * registered on that instance are the ones applied to the nested payload.
 */
class NotificationObjectDeserializer(val gson: Gson) : JsonDeserializer<NotificationObjectType> {

    /**
     * typeOfT and context are not used; the result depends only on json.
     */
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): NotificationObjectType {

        val notificationObjectType = NotificationObjectType()

        if (json == null) {
            return notificationObjectType
        }

        try {
            // A non-object json, a missing "type" key or a non-string value throws here and ends
            // in the catch below, giving the empty holder.
            val type: String? = json.asJsonObject.get("type").asString ?: return notificationObjectType

            // Matching is exact and case-sensitive; an unlisted value matches no branch and
            // returns the holder untouched. The "user", "song", "playlist" and "album" kinds all
            // share genericItem, while each other kind has its own field.
            when (type) {
                "user" -> {
                    val userEntity = gson.fromJson(json, _User::class.java)
                    notificationObjectType.genericItem = User(userEntity)
                }
                "feed" -> {
                    // Feed here, and AccreditedApplication below, are parsed straight into the
                    // domain type with no entity wrapper.
                    notificationObjectType.feed = gson.fromJson(json, Feed::class.java)
                }
                "song" -> {
                    val songEntity = gson.fromJson(json, _Song::class.java)
                    notificationObjectType.genericItem = Song(songEntity)
                }
                "playlist" -> {
                    val playlistEntity = gson.fromJson(json, _Playlist::class.java)
                    notificationObjectType.genericItem = Playlist(playlistEntity)
                }
                "album" -> {
                    val albumEntity = gson.fromJson(json, _Album::class.java)
                    notificationObjectType.genericItem = Album(albumEntity)
                }
                "comment" -> {
                    val commentEntity = gson.fromJson(json, _Comment::class.java)
                    // Each assignment happens only after both parsing and wrapping succeed, so a
                    // failure in either leaves the field unset.
                    notificationObjectType.comment = Comment(commentEntity)
                }
                "lorderio" -> {
                    val lordeRioEntity = gson.fromJson(json, _LordeRio::class.java)
                    notificationObjectType.lordeRio = LordeRio(lordeRioEntity)
                }
                "announcement" -> {
                    val announcementEntity = gson.fromJson(json, _Announcement::class.java)
                    notificationObjectType.announcement = Announcement(announcementEntity)
                }
                "clap_history" -> {
                    val historyEntity = gson.fromJson(json, _ClapHistory::class.java)
                    notificationObjectType.clapHistory = ClapHistory(historyEntity)
                }
                "merchandise" -> {
                    val merchandiseEntity = gson.fromJson(json, _Merchandise::class.java)
                    notificationObjectType.merchandise = Merchandise(merchandiseEntity)
                }
                "accredited_application" -> {
                    notificationObjectType.accreditedApplication = gson.fromJson(json, AccreditedApplication::class.java)
                }
                "giveaway" -> {
                    val giveawayEntity = gson.fromJson(json, _Giveaway::class.java)
                    notificationObjectType.giveaway = Giveaway(giveawayEntity)
                }
                "venue_activity" -> {
                    val venueActivityEntity = gson.fromJson(json, _VenueActivity::class.java)
                    notificationObjectType.venueActivity = VenueActivity(venueActivityEntity)
                }
                "draw" -> {
                    val drawEntity = gson.fromJson(json, _DrawActionObject::class.java)
                    notificationObjectType.draw = DrawActionObject(drawEntity)
                }
            }
        } catch (e: Exception) {
            // ignore exception
        }

        // Every path, whether null input, an unknown type or an exception, returns this same
        // holder, so an unset field is the only sign that nothing was parsed.
        return notificationObjectType
    }
}
