/*
 * Presenter contract: load a baseline, push each edit, then save.
 */
package app.playlist.edit

import app.mvp.Lifecycle2

interface LyricsEditView: Lifecycle2 {
    fun loadLyrics(originLyrics: String, isLRC: Boolean)
    fun updateLyrics(updatedLyrics: String)
    fun saveLyrics()
}
