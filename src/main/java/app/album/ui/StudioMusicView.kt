/*
 * Presenter operations for a studio music screen: loading and paging songs, albums and feature
 * songs, the count, filter changes, reloading everything and tab changes.
 */
package app.album.ui

import app.mvp.Lifecycle2
import app.util.SongFilter

interface StudioMusicView : Lifecycle2 {

    fun loadSongs()

    fun loadMoreSongs()

    fun loadAlbums()

    fun loadMoreAlbums()

    fun loadFeatureSongs()

    fun loadMoreFeatureSongs()

    fun loadUnAlbumSongsCount()

    fun onFilterMenuItemSelected(menuItemId: Int)

    fun setSongStatusFilter(songStatusFilter: SongFilter)

    fun reloadAll()

    fun onTabChanged(position: Int)
}
