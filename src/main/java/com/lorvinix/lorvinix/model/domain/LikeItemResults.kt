package com.lorvinix.lorvinix.model.domain

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.lorvinix.lorvinix.model.entity.LikeItem

/**
 * Makes each like's item a GenericItem (song, playlist, album or user) with the given Gson, which
 * must have the GenericItem deserializer: items Gson left as plain JSON maps are read again by
 * their "type". Likes with no item or an item of an unknown type are dropped; parsed items are
 * kept.
 */
fun updateGenericLikeItemResults(page: Page<out LikeItem<*>>, gson: Gson): Page<LikeItem<GenericItem>> {
    val items = page.results.mapNotNull { like ->
        val item = when (val raw = like.likableItem) {
            null -> null
            is GenericItem -> raw
            is JsonElement -> gson.fromJson(raw, GenericItem::class.java)
            else -> gson.fromJson(gson.toJsonTree(raw), GenericItem::class.java)
        }
        item?.let { LikeItem(like.id, like.type, it, like.enable, like.createdAt, like.lastModified) }
    }
    return Page(page.count, items, page.meta)
}

@JvmName("updateGenericLikeItemResultsOf")
fun Page<out LikeItem<*>>.updateGenericLikeItemResults(gson: Gson): Page<LikeItem<GenericItem>> =
    updateGenericLikeItemResults(this, gson)
