/*
 * Forwards SoundFile progress to the view's volume at most once per 100 ms and tells the decoder
 * whether to keep going.
 */
package app.presenter2

import com.lorvinix.lorvinix.utils.soundfile.SoundFile

class WaveformProgressListener(private var lastUpdateTime: Long, private val presenter: ExportVideoPresenter) : SoundFile.ProgressCallback {
    override fun onProgress(fractionComplete: Double): Boolean {
        val now = System.nanoTime() / 1000000
        // Strictly greater: from 1000, a call at 1100 is skipped and one at 1101 updates and
        // becomes the new reference.
        if (now - lastUpdateTime > 100) {
            presenter.view.setVolume(fractionComplete)
            lastUpdateTime = now
        }
        // Checked on every call, throttled or not; false once tempFilesCreated or detached is set.
        return !presenter.tempFilesCreated && !presenter.detached
    }
}
