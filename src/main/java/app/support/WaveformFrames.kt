/*
 * Computes waveform bar heights at one bar per 10 pixels of view width for each durationMillis
 * window. The bar count is multiplied by how many such windows fit in the whole file, so the bars
 * cover the full track. Each bar takes the peak of channel-averaged absolute samples, read in
 * order from the shared decoded buffer, and stores the square root of twice that peak.
 */
package app.support

import android.os.Trace
import com.lorvinix.lorvinix.utils.soundfile.SoundFile
import kotlin.math.abs
import kotlin.math.sqrt

class WaveformFrames(soundFile: SoundFile, viewWidth: Int, val durationMillis: Long) {
    val heights: IntArray
    val barCount: Int
    val totalSeconds: Long

    /** The whole track's length in milliseconds (SoundFile.duration is in microseconds). */
    val totalDuration: Long
        get() = totalSeconds

    init {
        val decodedShorts = soundFile.decodedShorts
        totalSeconds = soundFile.duration / 1000

        val decodedSamples = soundFile.frameCount
        val frameInByteBuffer = soundFile.sampleRate
        // Only whole seconds count: 15500 ms at 44100 Hz gives 15 × 44100 = 661500 samples, and
        // anything under 1000 ms gives 0 and makes the constructor throw.
        val numSamples = frameInByteBuffer * (durationMillis / 1000).toInt()
        val barMutiplier = decodedSamples / numSamples.toFloat()
        // Bars per window are viewWidth / 10 rounded up, e.g. 1005 px gives 101; the window's
        // samples are split over those bars.
        val numSamplesInOneBar = numSamples / (viewWidth / 10 + if (viewWidth % 10 != 0) 1 else 0)
        val bars = (viewWidth / 10 + if (viewWidth % 10 != 0) 1 else 0) * barMutiplier

        barCount = bars.toInt()
        if (barCount <= 0 || numSamples <= 0)
            throw IllegalStateException("invalid num, viewWidth ->$viewWidth, sampleRate ->$frameInByteBuffer, numSamples ->$decodedSamples")

        heights = IntArray(barCount)
        repeat(barCount) { index ->
            var maxSample = -1

            repeat(numSamplesInOneBar) {
                var sampleSum = 0

                // Each step reads one interleaved frame; once the buffer is exhausted a frame
                // counts as 0, so the remaining bars get height 0.
                repeat(soundFile.channelCount) {
                    if (decodedShorts.remaining() > 0) {
                        sampleSum += abs(decodedShorts.get().toInt())
                    }
                }

                val sample = sampleSum / soundFile.channelCount
                if (maxSample < sample) {
                    maxSample = sample
                }
            }

            // A peak of 5000, for example, gives sqrt(10000) = 100.
            val s = (sqrt(maxSample * 2.toDouble())).toInt()
            heights[index] = s
        }
    }

    /** Opens a trace section around the waveform view's layout work over these frames. */
    fun beginLayout() = Trace.beginSection("WaveformFrames.layout")

    /** Closes the section that [beginLayout] opened. */
    fun endLayout() = Trace.endSection()
}
