package com.lorvinix.lorvinix.model.entity

import app.display.PlayableListItem
import app.display.ShareableItemDisplayModel
import com.lorvinix.lorvinix.model.domain.PlayableItem
import java.util.Date

/**
 * A playable item that holds songs: a playlist or an album. It is shared as a link to its list
 * page.
 */
abstract class PlayableList : PlayableItem() {
    abstract val createdAt: Date?
    abstract val description: String?
    abstract val publicSongsCount: Int?
    abstract val songsCount: Int?
    abstract val songIds: List<String>?

    override val shareableIemDisplayModel: ShareableItemDisplayModel
        get() = PlayableListItem(this)
}
