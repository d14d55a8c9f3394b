/*
 * Declares what a screen listing playlist songs must support: progress, errors and toasts, item
 * and song counts, edit mode, empty state, refresh, retry and save completion; updateSongs passes
 * the full list together with its checked subset.
 */
package app.lanrofen

import com.lorvinix.lorvinix.model.domain.PlaylistSong

interface LanroFenSongsView {
    fun dismissDialog()
    fun showProgress()
    fun hideLoading()
    fun updateSongs(songs: ArrayList<PlaylistSong>, checkedSongs: List<PlaylistSong>)
    fun showErrorMessage(messageRes: Int)
    fun showToast(messageRes: Int)
    fun showItemCount(size: Int)
    fun showSongCount(size: Int)
    fun setEditable(editable: Boolean)
    fun hideEmptyState()
    fun showEmptyState()
    fun onRetry()
    fun onDataChanged()
    fun setRefreshing(refreshing: Boolean)
    fun onSaveComplete()
}
