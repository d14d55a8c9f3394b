/*
 * Declares lyrics screen callbacks: title, lyric lines, position, nullable error and labels, and
 * loading state.
 */
package app.activity.hilt

import com.lorvinix.lorvinix.model.domain.LyricItem

interface LyricsView {

    fun showTitle(title: String)
    fun showLyrics(lyrics: List<LyricItem>)
    fun setPosition(position: Int)
    fun showError(message: String?)
    fun setLoading(loading: Boolean)
    fun showLabels(label: String?, number: String?)
}
