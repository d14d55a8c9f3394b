/*
 * Defines what a frozen clap song screen answers: its list, songs, footer visibility and purchase.
 */
package app.clap.ui

import com.lorvinix.lorvinix.model.domain.Song
import viewstate.DataStateView as ListActions

interface FrozenClapSongView {

    val listActions: ListActions

    fun showSongs(songList: List<Song>)

    fun showStatus()

    fun hideStatus()

    /** Opens the clap purchase screen. */
    fun openClapPurchase()
}
