package com.lorvinix.lorvinix.model.entity.deserializer

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.lorvinix.lorvinix.model.entity._Campaign
import com.lorvinix.lorvinix.model.entity._OngoingActivity
import com.lorvinix.lorvinix.model.entity._VenueActivity
import java.lang.reflect.Type

/**
 * Reads a bulletin entry as a campaign or a gig from its "type" field. Other types and a missing
 * type give null.
 */
class OngoingActivityDeserializer(private val gson: Gson) : JsonDeserializer<_OngoingActivity> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): _OngoingActivity? {
        if (json == null || !json.isJsonObject) return null
        return when (json.asJsonObject.get("type")?.asString) {
            "campaign" -> gson.fromJson(json, _Campaign::class.java)
            "venue_activity" -> gson.fromJson(json, _VenueActivity::class.java)
            else -> null
        }
    }
}
