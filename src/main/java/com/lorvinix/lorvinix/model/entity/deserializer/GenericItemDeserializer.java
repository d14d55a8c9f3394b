/*
 * Turns a JSON object into one of the four GenericItem domain types by reading its "type" string,
 * parsing the whole object with the injected Gson into the matching underscore entity class, and
 * wrapping that entity in the domain constructor. The injected Gson does all the field mapping,
 * and the type token and context that Gson passes in are not used.
 */
package com.lorvinix.lorvinix.model.entity.deserializer;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.lorvinix.lorvinix.model.domain.Album;
import com.lorvinix.lorvinix.model.entity.GenericItem;
import com.lorvinix.lorvinix.model.domain.Playlist;
import com.lorvinix.lorvinix.model.domain.Song;
import com.lorvinix.lorvinix.model.domain.User;
import com.lorvinix.lorvinix.model.entity._Album;
import com.lorvinix.lorvinix.model.entity._Playlist;
import com.lorvinix.lorvinix.model.entity._Song;
import com.lorvinix.lorvinix.model.entity._User;

import java.lang.reflect.Type;

/**
 * Used to deserialize a GenericItem entity
 */
public class GenericItemDeserializer implements JsonDeserializer<GenericItem> {

    private Gson gson;

    public GenericItemDeserializer (Gson gson) {
        this.gson = gson;
    }

    @Override
    public GenericItem deserialize(JsonElement json, Type T, JsonDeserializationContext context) throws JsonParseException {
        JsonObject obj = json.getAsJsonObject();

        // A "type" member holding a string is required. If it is absent, get returns null and
        // getAsString throws a NullPointerException.
        String type = obj.get("type").getAsString();
        GenericItem item = null;

        // Values are matched case-sensitively, so "Song" hits no case. Any unmatched value leaves
        // item null, and null is returned.
        switch (type){
            case "song":
                item = new Song(this.gson.fromJson(json, _Song.class));
                break;
            case "user":
                item = new User(this.gson.fromJson(json, _User.class));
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
