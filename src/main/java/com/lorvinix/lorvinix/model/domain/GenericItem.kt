package com.lorvinix.lorvinix.model.domain

/**
 * The base of songs, playlists, albums and users lives with the entities; domain code names it
 * here too.
 */
typealias GenericItem = com.lorvinix.lorvinix.model.entity.GenericItem
