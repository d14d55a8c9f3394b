/*
 * Calls a live audio presenter makes on its screen to start and stop recording, update the
 * waveform, progress, time and buttons, and deliver the saved recording.
 */
package app.hilt.fragment5

interface LiveAudioView {

    fun onRecordingSaved(
        filePath: String,
        waveformArray: IntArray,
        length: Float
    )

    fun showStartRecording()

    fun setWaveform(waveformArray: IntArray)

    fun startRecording(filePath: String)

    fun setProgress(progress: Float)

    fun stopRecording()

    fun showSaveButton()

    fun showRemainingTime(totalElapsedTimeInSeconds: Float)
}
