/*
 * Presenter operations for an artist-filtered liked-items screen, covering like syncing and
 * playback, on top of Lifecycle2.
 */
package app.likes.presenter

import app.mvp.Lifecycle2
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.domain.User

interface ArtistLikedItemsContract: Lifecycle2 {
    fun clearLikedItems()

    fun loadArtistItems(artist: User)

    fun playItem(playableItem: PlayableItem)

    fun shufflePlay()
}
