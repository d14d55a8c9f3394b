/*
 * Lists the calls a lyrics presenter makes on its screen: setting and showing lines, scrolling,
 * highlighting an index and reading list positions; PlayerLyricsFragment implements it.
 */
package ui.player.lyrics

import app.lyrics2.LyricsContextReference
import com.lorvinix.lorvinix.model.domain.Song

interface PlayerLyricsView {
    fun getLastVisibleItemPosition(): Int
    fun releaseLyrics()
    fun loadLyrics(getLyrics: LyricsContextReference)
    fun scrollToLyric(index: Int)
    fun showLyrics(lyrics: List<String>)
    fun highlightLine(index: Int)
    fun getCurrentLyricPosition(): Int
    fun onSongChanged(song: Song)
    fun getItemCount(): Int
    fun getFirstVisibleItemPosition(): Int
}
