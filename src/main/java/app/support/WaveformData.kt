package app.support

import com.lorvinix.lorvinix.utils.soundfile.SoundFile
import kotlinx.coroutines.CoroutineScope

/**
 * The block that turns a recording into its waveform bars (see [WaveformAverager]), for
 * withContext on a background dispatcher. A file that could not be opened has no bars.
 */
fun getWaveformData(soundFile: SoundFile?): suspend CoroutineScope.() -> IntArray = {
    soundFile?.let { WaveformAverager(it).average() } ?: intArrayOf()
}
