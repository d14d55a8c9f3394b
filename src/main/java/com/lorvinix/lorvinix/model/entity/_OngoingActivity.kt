package com.lorvinix.lorvinix.model.entity

/**
 * An entry of a user's bulletin: a campaign or a gig. OngoingActivityDeserializer picks the class
 * from the entry's "type".
 */
interface _OngoingActivity
