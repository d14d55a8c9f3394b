/*
 * Declares toggling a song's clap and loading available songs.
 */
package app.clap

import app.mvp.Lifecycle2

interface ClapSongsContract : Lifecycle2 {
    fun updateSongClap(songId: String, clap: Boolean)
    fun reload()
}
