/*
 * Mirrors the GenericItem deserializer for PlayableItem, dispatching on the "type" string to song,
 * album or playlist only. Each branch parses the full JSON with the injected Gson into the
 * underscore entity and wraps it in the domain class.
 */
package com.lorvinix.lorvinix.model.entity.deserializer;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.lorvinix.lorvinix.model.domain.Album;
import com.lorvinix.lorvinix.model.domain.PlayableItem;
import com.lorvinix.lorvinix.model.domain.Playlist;
import com.lorvinix.lorvinix.model.domain.Song;
import com.lorvinix.lorvinix.model.entity._Album;
import com.lorvinix.lorvinix.model.entity._Playlist;
import com.lorvinix.lorvinix.model.entity._Song;

import java.lang.reflect.Type;

/**
 * Used to deserialize a PlayableItem entity
 */
public class PlayableItemDeserializer implements JsonDeserializer<PlayableItem> {

    private Gson gson;

    public PlayableItemDeserializer(Gson gson) {
        this.gson = gson;
    }

    @Override
    public PlayableItem deserialize(JsonElement json, Type T, JsonDeserializationContext context) throws JsonParseException {
        JsonObject obj = json.getAsJsonObject();

        // A missing "type" member makes get return null and getAsString throw, while a non-object
        // element already fails in getAsJsonObject.
        String type = obj.get("type").getAsString();

        PlayableItem item = null;

        // A "user" item, or any other unmatched value, falls through, and the method returns null.
        switch (type){
            case "song":
                item = new Song(this.gson.fromJson(json, _Song.class));
                break;
            case "album":
                item = new Album(this.gson.fromJson(json, _Album.class));
                break;
            case "playlist":
                item = new Playlist(this.gson.fromJson(json, _Playlist.class));
                break;
        }

        return item;
    }
}
