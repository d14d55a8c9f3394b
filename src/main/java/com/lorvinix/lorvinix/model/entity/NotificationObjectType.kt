/*
 * Keeps a decoded notification object in one of eleven nullable slots and lets callers ask which
 * one is set. Every slot is a public var that defaults to null, so a new instance reports Unknown
 * until a slot is written. contentType only reads the slots and never clears or changes one.
 */
package com.lorvinix.lorvinix.model.entity

import com.lorvinix.lorvinix.model.domain.AccreditedApplication
import com.lorvinix.lorvinix.model.domain.Announcement
import com.lorvinix.lorvinix.model.domain.ClapHistory
import com.lorvinix.lorvinix.model.domain.Comment
import com.lorvinix.lorvinix.model.domain.DrawActionObject
import com.lorvinix.lorvinix.model.domain.Feed
import com.lorvinix.lorvinix.model.domain.LordeRio
import com.lorvinix.lorvinix.model.domain.Merchandise
import com.lorvinix.lorvinix.model.domain.VenueActivity
import com.lorvinix.lorvinix.model.domain.giveaway.Giveaway

/**
 * The object a notification is about, or an extra object it carries. NotificationObjectDeserializer
 * fills the one member that matches the JSON "type"; songs, playlists, albums and users share
 * genericItem.
 */
class NotificationObjectType {
    /**
     * Checked before every other slot, so a set genericItem wins over any other slot that is also
     * set.
     */
    var genericItem: GenericItem? = null
    var feed: Feed? = null
    var comment: Comment? = null
    var lordeRio: LordeRio? = null
    var announcement: Announcement? = null
    var clapHistory: ClapHistory? = null
    var merchandise: Merchandise? = null
    var accreditedApplication: AccreditedApplication? = null
    var giveaway: Giveaway? = null
    var venueActivity: VenueActivity? = null
    var draw: DrawActionObject? = null

    /**
     * Which member is filled, checked in declaration order; Unknown when none is.
     */
    fun contentType(): ContentType = when {
        genericItem != null -> ContentType.GenericItem
        feed != null -> ContentType.Feed
        comment != null -> ContentType.Comment
        lordeRio != null -> ContentType.Lorderio
        announcement != null -> ContentType.Announcement
        clapHistory != null -> ContentType.ClapHistory
        merchandise != null -> ContentType.Merchandise
        accreditedApplication != null -> ContentType.AccreditedApplication
        giveaway != null -> ContentType.Giveaway
        venueActivity != null -> ContentType.VenueActivity
        draw != null -> ContentType.Draw
        else -> ContentType.Unknown
    }

    /**
     * Twelve entries: one for each slot, in the order contentType checks them, then Unknown for an
     * instance with all slots null.
     */
    enum class ContentType {
        GenericItem,
        Feed,
        Comment,
        /**
         * The entry for the lordeRio slot, spelled Lorderio.
         */
        Lorderio,
        Announcement,
        ClapHistory,
        Merchandise,
        AccreditedApplication,
        Giveaway,
        VenueActivity,
        Draw,
        Unknown
    }
}
