package app.player

import android.media.AudioFormat
import android.media.AudioTrack
import android.os.SystemClock
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowAudioTrack
import java.nio.ByteBuffer

/**
 * An audio output that plays as a speaker does. Robolectric's audio track takes any write at once
 * and counts it as played, so a song would end as soon as it loaded; this one holds half a second of
 * audio and plays it at its sample rate on the clock that the test's looper advances, so a song
 * lasts as long as it sounds, on the same clock as the rest of the app.
 */
@Implements(AudioTrack::class)
class SpeakerAudioTrack : ShadowAudioTrack() {

    @RealObject
    private lateinit var track: AudioTrack

    /** Milliseconds played since the last flush, and the clock's time when they were counted. */
    private var playedMs = 0L
    private var countedAt = SystemClock.uptimeMillis()

    private fun frameSize() = track.channelCount * when (track.audioFormat) {
        AudioFormat.ENCODING_PCM_8BIT -> 1
        AudioFormat.ENCODING_PCM_FLOAT, AudioFormat.ENCODING_PCM_32BIT -> 4
        else -> 2
    }

    /** The frames written since the last flush. */
    private fun written() = super.getPlaybackHeadPosition().toLong()

    @Implementation
    override fun getPlaybackHeadPosition(): Int {
        val now = SystemClock.uptimeMillis()
        if (track.playState == AudioTrack.PLAYSTATE_PLAYING) playedMs += now - countedAt
        countedAt = now
        // Past the end of what it was given, it waits for more.
        if (playedMs * track.sampleRate / 1000 > written()) playedMs = written() * 1000 / track.sampleRate
        return minOf(written(), playedMs * track.sampleRate / 1000).toInt()
    }

    @Implementation
    override fun flush() {
        super.flush()
        playedMs = 0
    }

    /** Takes no more than the room left in the half second it holds. */
    private fun room(sizeInBytes: Int): Int {
        val held = written() - getPlaybackHeadPosition()
        return minOf(sizeInBytes.toLong(), maxOf(0L, track.sampleRate / 2 - held) * frameSize()).toInt()
    }

    @Implementation
    override fun native_write_native_bytes(audioData: ByteBuffer, positionInBytes: Int, sizeInBytes: Int, format: Int, blocking: Boolean): Int =
        super.native_write_native_bytes(audioData, positionInBytes, room(sizeInBytes), format, blocking)

    @Implementation
    override fun native_write_native_bytes(audioData: Any, positionInBytes: Int, sizeInBytes: Int, format: Int, blocking: Boolean): Int =
        super.native_write_native_bytes(audioData, positionInBytes, room(sizeInBytes), format, blocking)

    @Implementation
    override fun native_write_byte(audioData: ByteArray, offsetInBytes: Int, sizeInBytes: Int, format: Int, isBlocking: Boolean): Int =
        super.native_write_byte(audioData, offsetInBytes, room(sizeInBytes), format, isBlocking)
}
