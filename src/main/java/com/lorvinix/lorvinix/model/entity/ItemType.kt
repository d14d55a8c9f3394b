/*
 * Kinds of item a GenericItem reports through lookupItemType.
 */
package com.lorvinix.lorvinix.model.entity

enum class ItemType {
    Unknown,
    Song,
    Playlist,
    Album,
    User,
}
