/*
 * Reduces a decoded sound file to 360 bar heights, scaled so the loudest bar is 255, by reading
 * the sample buffer once from its current position.
 */
package app.support

import com.lorvinix.lorvinix.utils.soundfile.SoundFile
import kotlin.math.abs
import kotlin.math.sqrt

class WaveformAverager(private val soundFile: SoundFile) {
    private val barCount = 360

    fun average(): IntArray {
        val decodedBytes = soundFile.decodedShorts
        val numSamples = soundFile.frameCount * soundFile.channelCount
        // Integer division spreads samples evenly, so leftover samples at the end are skipped; for
        // example, 1,000,000 samples give 2,777 per bar.
        val samplePerBar = numSamples / barCount

        val margins = IntArray(barCount)
        repeat(barCount) { index ->
            var sum = 0.0

            repeat(samplePerBar) {
                // get() advances the buffer position, so consecutive bars consume consecutive
                // samples.
                sum += abs(decodedBytes.get().toDouble())
            }

            val average = sqrt(sum / samplePerBar)
            margins[index] = average.toInt()
        }

        val maxSample = margins.maxOrNull()
        if (maxSample != null && maxSample > 0) {
            // Each bar is scaled against the loudest one; for example, 40 with a maximum of 80
            // gives 40 × 255 / 80 = 127.
            return List(barCount) { index ->
                margins[index] * 255 / maxSample
            }.toIntArray()
        }

        // A silent file, or one with fewer samples than bars (samplePerBar 0, so each sqrt is NaN
        // and converts to 0), returns an empty array.
        return intArrayOf()
    }
}
