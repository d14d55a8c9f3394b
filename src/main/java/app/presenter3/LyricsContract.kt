/*
 * Presenter contract for showing lyrics, toggling line selection and rendering the selected lines.
 */
package app.presenter3

import com.lorvinix.lorvinix.model.domain.LyricItem
import com.lorvinix.lorvinix.model.domain.Song

interface LyricsContract {
    fun showLyrics(song: Song)

    fun showSelectedLyrics(currentList: List<LyricItem>)

    fun toggleLyricSelection(position: Int, lyricItemList: List<LyricItem>)
}
