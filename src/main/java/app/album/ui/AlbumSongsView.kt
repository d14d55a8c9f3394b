/*
 * Operations AlbumSongsPresenter implements for filtering, loading, selecting, saving and
 * resetting, plus Lifecycle2 hooks.
 */
package app.album.ui

import app.mvp.Lifecycle2
import com.lorvinix.lorvinix.model.domain.Song

interface AlbumSongsView : Lifecycle2 {
    fun setKeyword(keyword: String)

    /**
     * Must be called before saveAlbumSongs or reset.
     */
    fun loadAlbum(albumId: String)
    fun saveAlbumSongs()
    fun reset()
    fun setSongSelected(song: Song, isSelected: Boolean)
}
