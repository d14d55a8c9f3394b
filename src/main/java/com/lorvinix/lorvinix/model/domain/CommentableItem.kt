package com.lorvinix.lorvinix.model.domain

import android.os.Parcelable

/**
 * Anything that takes comments: playable items, feeds, comments (for replies), gigs, giveaways and
 * announcements. commentCount is updated in place when a comment is posted or removed.
 */
interface CommentableItem : Parcelable {
    val id: String
    val type: String
    val user: User?
    var commentCount: Int
}
