/*
 * Presenter that splits a song's lyrics into indexed lines and manages selecting a contiguous
 * block of at most five lines. showLyrics builds the list, and each toggleLyricSelection call
 * rebuilds it from the list the view passes back. Each line is in one of three states: none,
 * selectable or selected. Only the lines next to the selected block are selectable.
 * showSelectedLyrics joins the chosen lines, in index order, into one string for the view.
 */
package app.presenter3

import app.activity.hilt.LyricsView
import app.core.AnalyticsTracker
import app.core.ApiManager
import app.mvp.BasePresenter
import com.lorvinix.lorvinix.model.domain.LyricItem
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.domain.toNone
import com.lorvinix.lorvinix.model.domain.toSelectable
import com.lorvinix.lorvinix.model.domain.toSelected
import javax.inject.Inject

class LyricsPresenter @Inject constructor(
    private val view: LyricsView,
    apiManager: ApiManager,
    eventTracker: AnalyticsTracker
) : BasePresenter<LyricsView>(), LyricsContract {

    /**
     * If the lyrics are in LRC format, they are used without their time tags.
     * Otherwise, the regular lyrics are used.
     */
    override fun showLyrics(song: Song) {
        val rawLyrics: String = if (song.isLyricLRC) {
            song.getLRCFreeLyrics()
        } else {
            // For a non-LRC song, lyrics must be non-null or this throws a NullPointerException.
            song.lyrics!!
        }
        // Blank lines are dropped before indexing, so each item's index equals its position in the
        // list; refreshSelection and the neighbour lookups rely on this.
        val lyricItemList = rawLyrics.split("\n")
            .filter { it.isNotBlank() }
            .mapIndexed { index, rawLyric ->
                LyricItem(rawLyric, index)
            }

        view.showLyrics(lyricItemList)

        val songName: String = song.name.orEmpty()
        val artistName: String? = song.user?.profile?.nickname
        view.showLabels(songName, artistName)
        view.showError(song.image)
    }

    override fun showSelectedLyrics(currentList: List<LyricItem>) {
        val stringBuilder = StringBuilder()
        currentList.filter {
            it.isSelected
        }.sortedWith(IndexComparator()).apply {
            // The last line gets no trailing newline; for example, selected lines "a" and "b" give
            // "a\nb".
            forEachIndexed { index, it ->
                if (index == this.size - 1) {
                    stringBuilder.append(it.lyric)
                } else {
                    stringBuilder.append("${it.lyric}\n")
                }
            }
        }

        view.showTitle(stringBuilder.toString())
    }

    override fun toggleLyricSelection(position: Int, lyricItemList: List<LyricItem>) {
        // Every line that is not selected is reset to none. Only the selection's neighbours are
        // made selectable again further down.
        val newLyricItemList = lyricItemList.map {
            if (!it.isSelected) {
                it.toNone()
            } else {
                it
            }
        }.toMutableList()

        // Gives the lowest and highest selected index, or (null, null) when nothing is selected.
        val selectedItemRange = lyricItemList
            .filter { it.isSelected }
            .run { this.minByOrNull { it.index }?.index to this.maxByOrNull { it.index }?.index }

        val selectingIndex = position
        val selectingItem = lyricItemList[selectingIndex]
        if (selectingItem.isSelected) {
            if (selectingIndex != selectedItemRange.first &&
                selectingIndex != selectedItemRange.second
            ) {
                // choose none outside lyrics if select a range
                newLyricItemList.refreshSelection(lyricItemList, selectingItem)
            } else {
                // only de-select selected item on range boundary
                newLyricItemList[selectingIndex] = selectingItem.toNone()
            }
        } else {
            if (selectingItem.isSelectable && lyricItemList.any { it.isSelected }) {
                newLyricItemList[selectingIndex] = selectingItem.toSelected()
            } else {
                newLyricItemList.refreshSelection(lyricItemList, selectingItem)
            }
        }

        val selectedList = newLyricItemList.filter { it.isSelected }
        // With nothing selected, every line becomes selectable again.
        if (selectedList.isEmpty()) {
            newLyricItemList.forEachIndexed { index, item ->
                newLyricItemList[index] = item.toSelectable()
            }
        } else {
            val startIndex = (selectedList.minOf { it.index } - 1).takeIf { it >= 0 }
            val endIndex = (selectedList.maxOf { it.index } + 1).takeIf { it < lyricItemList.size }

            // once five lines are selected, no neighbouring line becomes selectable
            if (selectedList.size != 5) {
                if (startIndex != null) {
                    newLyricItemList[startIndex] = lyricItemList[startIndex].toSelectable()
                }
                if (endIndex != null) {
                    newLyricItemList[endIndex] = lyricItemList[endIndex].toSelectable()
                }
            }
        }

        view.showLyrics(newLyricItemList)
        // The view receives whether any line is selected and how many lines are selected.
        view.setLoading(selectedList.isNotEmpty())
        view.setPosition(selectedList.size)
    }

    companion object {

        /**
         * Clears every line selected in originalList and selects only selectingItem, using each
         * index as a position in this list.
         */
        private fun MutableList<LyricItem>.refreshSelection(
            originalList: List<LyricItem>,
            selectingItem: LyricItem
        ) {
            originalList.filter { it.isSelected }.forEach {
                this[it.index] = it.toNone()
            }

            this[selectingItem.index] = selectingItem.toSelected()
        }
    }

    private class IndexComparator : Comparator<LyricItem> {
        override fun compare(first: LyricItem, second: LyricItem): Int {
            return compareValues(first.index, second.index)
        }
    }
}
