/*
 * Combines the Lifecycle2 and lyric-listener roles with a call to show the current song.
 */
package app.lyrics2

import app.core.LyricsTracker
import app.mvp.Lifecycle2

interface LyricsContract : Lifecycle2, LyricsTracker.LyricListener {
    fun showCurrentSong()
}
