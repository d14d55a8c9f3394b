package app.playlist.edit

import app.binding.InputBinding
import com.lorvinix.lorvinix.view.activity.share.RepostActivity
import app.core.LyricsParser
import app.util.showKeyboard

/**
 * currentIndex picks the cast and action; view must match that case's type or a ClassCastException
 * is thrown. Any other index does nothing.
 */
class ViewRunnable(val view: Any?, val currentIndex: Int) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (currentIndex) {
            0 -> {
                val presenter = view as LyricsEditPresenter
                val lyricRanges = LyricsParser.getLyricLineRanges(presenter.lyrics)

                presenter.view.onItemsRefreshed(presenter.lyrics, lyricRanges)
                // Loading stays shown while no line ranges were found.
                presenter.view.setLoading(lyricRanges.isEmpty())
                // Passing null removes every pending callback and message on the handler.
                presenter.handler.removeCallbacksAndMessages(null)
            }
            1 -> {
                (view as InputBinding).editText.showKeyboard()
            }
            3 -> {
                (view as RepostActivity).binding.input.showKeyboard()
            }
        }
    }
}
