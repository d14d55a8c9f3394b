package com.lorvinix.lorvinix.model.domain

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.lorvinix.lorvinix.model.entity.LikeItem

/**
 * Parses each like's raw item JSON into its GenericItem (song, playlist, album or user) with the
 * given Gson, which must have the GenericItem deserializer. Likes whose item is of an unknown type
 * are dropped; items already parsed are kept.
 */
fun updateGenericLikeItemResults(page: Page<LikeItem<Any?>>, gson: Gson): Page<LikeItem<GenericItem>> {
    val items = page.results.mapNotNull { like ->
        val item = when (val raw = like.likableItem) {
            is GenericItem -> raw
            is JsonElement -> gson.fromJson(raw, GenericItem::class.java)
            else -> null
        }
        item?.let { LikeItem(like.id, like.type, it, like.enable, like.createdAt, like.lastModified) }
    }
    return Page(page.count, items, page.meta)
}

@JvmName("updateGenericLikeItemResultsOf")
fun Page<LikeItem<Any?>>.updateGenericLikeItemResults(gson: Gson): Page<LikeItem<GenericItem>> =
    updateGenericLikeItemResults(this, gson)
