/*
 * Defines the calls a presenter uses to update the available-songs screen: load state, clap config
 * and new song pages.
 */
package app.clap.ui

import app.support.LoadState
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.domain.User

interface AvailableClapSongsView {
    fun showState(loadState: LoadState)
    fun showClapConfig(user: User)
    fun appendSongs(songList: List<@JvmSuppressWildcards Song>)
}
