package com.lorvinix.lorvinix.model.entity

import com.lorvinix.lorvinix.model.domain.ShareableItem

/**
 * What an audition work entry holds: a song or a playlist, read by EventWorkContentDeserializer
 * from the "type" of the JSON object.
 */
interface AuditionWorkContent : ShareableItem {
    val name: String?
    val image: String?
}
