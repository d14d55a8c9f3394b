package app.core

class LyricsTracker(val listener: LyricListener) {
    private val lyricsParser = LyricsParser
    var lyricLines: List<String>? = null
    var timestamps: List<Double>? = null
    var isSynced = false
    var currentIndex = 0

    /**
     * timestamps must be non-empty and ascending; for [0, 5, 10], time 7 gives 1 and time 12 gives
     * 2.
     */
    fun findIndex(time: Double): Int {
        val timestamps = timestamps ?: return 0
        if (time < timestamps.first()) return 0
        for (i in timestamps.indices) {
            if (i < timestamps.size - 1 && timestamps[i + 1] > time) return i
        }
        return timestamps.size - 1
    }

    /**
     * Equal timestamps are skipped over, since findIndex returns the last of them; the
     * listener is not called here.
     */
    fun advance() {
        val timestamps = timestamps ?: return
        if (currentIndex + 1 < timestamps.size) {
            currentIndex = findIndex(timestamps[currentIndex + 1])
        }
    }

    interface LyricListener {
        fun onLineChanged(index: Int)
    }
}
