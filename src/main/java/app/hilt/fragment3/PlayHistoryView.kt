/*
 * Screen contract through which a presenter shows songs and the empty, error and retry states.
 */
package app.hilt.fragment3

import com.lorvinix.lorvinix.model.domain.Song

interface PlayHistoryView {

    fun showSongs(songs: List<Song>)

    fun showEmpty()

    fun showError()

    fun hideAllStates()

    fun stopRefreshing()

    fun showRetryProgress()
}
