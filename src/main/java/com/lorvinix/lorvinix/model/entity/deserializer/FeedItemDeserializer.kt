/*
 * Turns a feed entry into a Feed subclass. It first parses the whole object as the _Feed entity
 * and then picks a subclass from the "action" string. Text, image, video, poll, draw, live audio
 * and merchandise entries get their content decoded by a FeedContentDecoder that shares this Gson.
 * Publish, repost and venue activity entries wrap the entity unchanged. An unknown action gives
 * UndefinedFeed.
 */
package com.lorvinix.lorvinix.model.entity.deserializer

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.lorvinix.lorvinix.model.domain.DrawFeed
import com.lorvinix.lorvinix.model.domain.Feed
import com.lorvinix.lorvinix.model.domain.ImageFeed
import com.lorvinix.lorvinix.model.domain.LiveAudioFeed
import com.lorvinix.lorvinix.model.domain.MerchandiseFeed
import com.lorvinix.lorvinix.model.domain.PollFeed
import com.lorvinix.lorvinix.model.domain.PublishAlbumFeed
import com.lorvinix.lorvinix.model.domain.PublishPlaylistFeed
import com.lorvinix.lorvinix.model.domain.PublishSongFeed
import com.lorvinix.lorvinix.model.domain.RepostAlbumFeed
import com.lorvinix.lorvinix.model.domain.RepostPlaylistFeed
import com.lorvinix.lorvinix.model.domain.RepostSongFeed
import com.lorvinix.lorvinix.model.domain.TextFeed
import com.lorvinix.lorvinix.model.domain.UndefinedFeed
import com.lorvinix.lorvinix.model.domain.VenueActivityFeed
import com.lorvinix.lorvinix.model.domain.VideoFeed
import com.lorvinix.lorvinix.model.entity._Feed
import feedcontent.FeedContentDecoder
import java.lang.reflect.Type

class FeedItemDeserializer(private var gson: Gson) : JsonDeserializer<Feed> {

    /**
     * Created once for each deserializer and reused on every call.
     */
    private val creator = FeedContentDecoder(gson)

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Feed? {

        json?.asJsonObject?.apply {
            // Parsed before the action is read, so every branch, UndefinedFeed included, works
            // from this one entity.
            val feedJson = gson.fromJson(json, _Feed::class.java)!!
            // get returns null for a missing "action" key, and asString on that null throws.
            // Matching is case-sensitive, so "text" ends in UndefinedFeed.
            when (this.get("action").asString) {
                "TEXT" -> {
                    // copy keeps every other field and replaces only feedContent with the decoded
                    // value. The other content-bearing actions follow the same pattern.
                    return TextFeed(feedJson.copy(feedContent = creator.decodeFeedContent(feedJson)))
                }
                "IMAGE" -> {
                    return ImageFeed(feedJson.copy(feedContent = creator.decodeFeedContent(feedJson)))
                }
                "VENUEACTIVITY" -> {
                    // Venue activity, like the publish and repost actions below, keeps feedJson as
                    // parsed, without decoding its content.
                    return VenueActivityFeed(feedJson)
                }
                "VIDEO" -> {
                    return VideoFeed(feedJson.copy(feedContent = creator.decodeFeedContent(feedJson)))
                }
                "POLL" -> {
                    return PollFeed(feedJson.copy(feedContent = creator.decodeFeedContent(feedJson)))
                }
                "DRAW" -> {
                    return DrawFeed(feedJson.copy(feedContent = creator.decodeFeedContent(feedJson)))
                }
                "PUBLISH_SONG" -> {
                    return PublishSongFeed(feedJson)
                }
                "REPOST_SONG" -> {
                    return RepostSongFeed(feedJson)
                }
                "PUBLISH_PLAYLIST" -> {
                    return PublishPlaylistFeed(feedJson)
                }
                "REPOST_PLAYLIST" -> {
                    return RepostPlaylistFeed(feedJson)
                }
                "PUBLISH_ALBUM" -> {
                    return PublishAlbumFeed(feedJson)
                }
                "REPOST_ALBUM" -> {
                    return RepostAlbumFeed(feedJson)
                }
                "LIVE_AUDIO" -> {
                    return LiveAudioFeed(feedJson.copy(feedContent = creator.decodeFeedContent(feedJson)))
                }
                "MERCHANDISE" -> {
                    return MerchandiseFeed(feedJson.copy(feedContent = creator.decodeFeedContent(feedJson)))
                }
            }
            // Reached for any action string not listed above; the parsed entity is kept so that
            // callers still get its fields.
            return UndefinedFeed(feedJson)
        }

        // The return inside apply leaves deserialize itself, so this line runs only for a null
        // element.
        return null
    }
}
