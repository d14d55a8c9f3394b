package com.lorvinix.lorvinix.model

import app.core.StringListTypeToken
import app.core.StringListTypeTokenAlt
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.lorvinix.lorvinix.model.domain.ImageError
import com.lorvinix.lorvinix.model.domain.PostFeedError
import java.lang.reflect.Type

class PostFeedErrorDeserializer : JsonDeserializer<PostFeedError> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): PostFeedError {
        // Throws if the payload is not a JSON object.
        val jsonObject = json.asJsonObject

        // A plain Gson has no adapter registered for PostFeedError, so the base parse below does
        // not call back into this deserializer.
        val gson = Gson()

        // Deserialize the 'PostFeedError' data
        val postFeedError = gson.fromJson(json, PostFeedError::class.java)

        // Check if 'images' exists
        if (jsonObject.has("images")) {
            val imagesElement = jsonObject["images"]

            if (imagesElement.isJsonArray) {
                // user does not provide image index
                postFeedError.imagesError = ImageError.SimpleError(gson.fromJson<List<String>>(imagesElement, StringListTypeTokenAlt().type))
            }

            // Keys are image indexes. Values that are neither an array nor a string are dropped,
            // and an empty object still yields an IndexedError with an empty map.
            if (imagesElement.isJsonObject) {
                // user provides image index
                val objectMap = imagesElement.asJsonObject
                val map = mutableMapOf<String, List<String>>()

                for ((key, value) in objectMap.entrySet()) {
                    // Check if the value is a JsonArray
                    if (value.isJsonArray) {
                        val listValue = gson.fromJson<List<String>>(value, StringListTypeToken().type)
                        map[key] = listValue
                    } else if (value.isJsonPrimitive && value.asJsonPrimitive.isString) {
                        // If the value is a single string, convert it to a list with one item
                        map[key] = listOf(value.asString)
                    }
                }

                postFeedError.imagesError = ImageError.IndexedError(map)
            }

        }

        // When images is absent, null or a primitive, imagesError stays as the base parse left it.
        return postFeedError
    }
}
