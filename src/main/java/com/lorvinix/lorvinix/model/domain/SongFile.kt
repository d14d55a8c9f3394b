package com.lorvinix.lorvinix.model.domain

/**
 * A song's downloadable file; the class lives with the entities.
 */
typealias SongFile = com.lorvinix.lorvinix.model.entity.SongFile
