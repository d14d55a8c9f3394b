package app.core

class LyricsTracker(private val listener: LyricListener) {
    private val lyricsParser = LyricsParser
    var lines: List<String>? = null
    var timestamps: List<Double>? = null
    var autoScroll = false
    var currentIndex = 0

    /**
     * timestamps must be non-empty and ascending; for [0, 5, 10], time 7 gives 1 and time 12 gives
     * 2.
     */
    fun findLineIndex(time: Double): Int {
        val timestamps = timestamps ?: return 0
        if (time <= timestamps.first()) return 0
        for (i in timestamps.indices) {
            if (i < timestamps.size - 1 && timestamps[i + 1] > time) return i
        }
        return timestamps.size - 1
    }

    /**
     * Equal timestamps are skipped over, since findLineIndex returns the last of them; the
     * listener is not called here.
     */
    fun advanceIndex() {
        val timestamps = timestamps ?: return
        if (currentIndex + 1 < timestamps.size) {
            currentIndex = findLineIndex(timestamps[currentIndex + 1])
        }
    }

    interface LyricListener {
        fun onLineChanged(index: Int)
    }
}
