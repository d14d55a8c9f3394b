/*
 * Declares what the search-results view calls on its presenter: the category loads, search,
 * playback, saving keywords and following users.
 */
package app.search4

import app.mvp.Lifecycle2
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.domain.User

interface SearchResultContract : Lifecycle2 {
    fun loadSongs()
    fun loadPlaylists()
    fun loadUsers()
    fun playItem(target: PlayableItem, list: List<PlayableItem>)
    fun search(keyword: String)
    fun saveKeyword(record: String)
    fun toggleFollow(user: User)
}
