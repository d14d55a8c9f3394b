package com.lorvinix.lorvinix.model.domain

/**
 * The item kinds live with the entities; the domain classes name them here too.
 */
typealias ItemType = com.lorvinix.lorvinix.model.entity.ItemType
