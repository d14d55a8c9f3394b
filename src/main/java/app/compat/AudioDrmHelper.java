/*
 * Static wrappers that each make one platform call: a timed non-blocking AudioTrack write, stream
 * transfer mode on an AudioTrack builder, a StaticLayout builder over a text prefix, and a
 * MediaDrm expiration listener.
 */
package app.compat;

import android.media.AudioTrack;
import android.media.MediaDrm;
import android.text.StaticLayout;
import android.text.TextPaint;

import java.nio.ByteBuffer;

public final class AudioDrmHelper {

    public static int writeAudioBuffer(AudioTrack track, ByteBuffer buffer, int endByte,
                                       long milliSeconds) {
        // Because the write is non-blocking, it may write fewer than endByte bytes, and it returns
        // that count or a negative error code.
        return track.write(buffer, endByte, AudioTrack.WRITE_NON_BLOCKING, milliSeconds);
    }

    public static AudioTrack.Builder setStreamTransferMode(AudioTrack.Builder builder) {
        return builder.setTransferMode(AudioTrack.MODE_STREAM);
    }

    public static StaticLayout.Builder obtainLayoutBuilder(CharSequence string, int end,
                                                           TextPaint displayPaint,
                                                           int tempMaxWidth) {
        return StaticLayout.Builder.obtain(string, 0, end, displayPaint, tempMaxWidth);
    }

    public static void setExpirationListener(MediaDrm drm, MediaDrm.OnExpirationUpdateListener eventListener) {
        // A null handler means the listener runs on the calling thread's looper.
        drm.setOnExpirationUpdateListener(eventListener, null);
    }
}
