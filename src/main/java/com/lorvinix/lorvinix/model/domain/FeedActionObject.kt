package com.lorvinix.lorvinix.model.domain

import android.os.Parcelable

/**
 * The object a feed carries in its content (a poll, a draw, an image set, a video, a gig...).
 * FeedActionObjectDeserializer picks the concrete class from the feed type, and FeedContent
 * parcels it with its class name.
 */
interface FeedActionObject : Parcelable
