/*
 * Presenter operations for a paged song list: a full refresh and loading the next page.
 */
package app.album.ui

import app.mvp.Lifecycle2

interface SongListView : Lifecycle2 {

    fun refreshSongs()

    fun loadMoreSongs()
}
