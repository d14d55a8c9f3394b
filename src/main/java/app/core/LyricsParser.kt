/*
 * Splits trimmed lyrics on "\n" and matches each line against LYRICS_TIMESTAMP. stripTimestamps
 * keeps only timestamped lines with the matched text removed, and getLyricLineRanges returns
 * character ranges of non-empty lines that have no timestamp.
 */
package app.core

import android.text.TextUtils
import app.support.UrlPatterns

object LyricsParser {
    fun stripTimestamps(lyrics: String): String {
        val lines = lyrics.trim().split("\n")
        val builder = StringBuilder()
        for (line in lines) {
            val matcher = UrlPatterns.LYRICS_TIMESTAMP.matcher(line)
            // Lines without a timestamp are left out
            if (matcher.find()) {
                // replace removes every occurrence of the first matched text, and each kept line
                // ends with "\n", including the last.
                builder.append(
                    line.replace(matcher.group(0)!!, "")
                ).append("\n")
            }
        }
        return builder.toString()
    }

    fun getLyricLineRanges(lyrics: String): ArrayList<Pair<Int, Int>> {
        val lines = lyrics.trim().split("\n")
        var position = 0
        val ranges = ArrayList<Pair<Int, Int>>()
        for (line in lines) {
            val matcher = UrlPatterns.LYRICS_TIMESTAMP.matcher(line)
            if (!matcher.find() && !TextUtils.isEmpty(line)) {
                val range = Pair(
                    first = position,
                    second = line.length + position
                )
                ranges.add(range)
            }
            // The +1 counts the newline dropped by split, so offsets refer to the trimmed text;
            // "ab\ncd" gives (0,2) and (3,5).
            position += line.length + 1
        }
        return ranges
    }
}
