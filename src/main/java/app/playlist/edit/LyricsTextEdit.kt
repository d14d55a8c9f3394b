/*
 * Applied to an EditingSong, sets its lyrics text and its isLRCLyrics flag together.
 */
package app.playlist.edit

import app.core.EditingSong

class LyricsTextEdit(
    val lyrics: String,
    val flag: Boolean
): (EditingSong) -> Unit {
    override operator fun invoke(editing: EditingSong) {
        editing.lyrics = lyrics
        editing.isLRCLyrics = flag
    }
}
