/*
 * Tracks edited lyrics against the text first loaded and reports their state to the view.
 * loadLyrics stores the baseline. updateLyrics replaces the current text and posts a check through
 * a Handler. saveLyrics compares the current text with the baseline to pick a view callback. Call
 * loadLyrics before saving, since originalLyrics starts as an empty string.
 */
package app.playlist.edit

import android.os.Handler
import app.activity.CommentCallbacks
import app.core.LyricsParser
import app.mvp.BasePresenter
import javax.inject.Inject

class LyricsEditPresenter @Inject constructor(
    val view: CommentCallbacks
): BasePresenter<CommentCallbacks>(), LyricsEditView {

    private var originalLyrics: String = ""
    var lyrics: String = ""
    private val lyricsParser = LyricsParser

    override fun loadLyrics(originLyric: String, loading: Boolean) {
        originalLyrics = originLyric
        view.onError(originLyric)
        view.setLoading(loading)
    }

    /**
     * True when text remains after timestamps and newlines are stripped, so text made only of
     * timestamps and line breaks counts as empty.
     */
    private fun hasLyrics(): Boolean {
        return lyricsParser.stripTimestamps(lyrics).replace("\n", "").isNotEmpty()
    }

    override fun updateLyrics(updatedLyrics: String) {
        lyrics = updatedLyrics
        when (hasLyrics()) {
            true -> {
                // Only the latest pending update is processed
                handler.removeCallbacksAndMessages(null)
                handler.post(updateTask)
            }
            false -> {
                view.setLoading(false)
            }
        }
    }

    override fun saveLyrics() {
        // Unchanged text completes at once. Changed text with parsed line ranges goes to
        // onItemsLoaded, and any other changed text goes to setSelected.
        when (lyrics == originalLyrics) {
            false -> {
                if (hasLyrics()) {
                    val rangeList = lyricsParser.getLyricLineRanges(lyrics)
                    if (rangeList.isEmpty()) {
                        view.setSelected(lyrics, hasLyrics())
                    } else {
                        view.onItemsLoaded(lyrics, rangeList)
                    }
                } else {
                    view.setSelected(lyrics, hasLyrics())
                }
            }
            true -> {
                view.onComplete()
            }
        }
    }

    val handler = Handler()
    private val updateTask: Runnable = Runnable {
        view.setLoading(lyricsParser.getLyricLineRanges(lyrics).isNotEmpty())
    }
}
