/*
 * Receives a finished live audio recording's file path, waveform and length from
 * LiveAudioFragment.
 */
package app.hilt.fragment5

interface LiveAudioFragmentListener {
    fun onAudioReady(
        filePath: String,
        waveformArray: IntArray,
        length: Float
    )
}
