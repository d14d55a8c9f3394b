package app.liveaudio

import app.mvp.Lifecycle2

interface LiveAudioContract : Lifecycle2 {

    /**
     * Call first: the presenter reads this lateinit path in most other methods.
     */
    fun setFilePath(filePath: String)

    fun prepareWaveform()

    fun stopPlayback()

    fun resetPlayer() // Set button to initial state, stop media playing and reset progress

    fun applyState() // Setting state according to predetermined rules.

    fun togglePlayback() // Toggles media playing state

    /** Whether the recorded take is playing back. */
    val isPlaying: Boolean
}
