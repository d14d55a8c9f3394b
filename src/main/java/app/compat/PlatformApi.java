/*
 * Static wrappers that each make one platform call: a permission check, an unchecked cast to
 * AudioDeviceCallback, a new PlaybackParams, a keystore spec builder and a StaticLayout builder.
 */
package app.compat;

import android.content.Context;
import android.media.AudioDeviceCallback;
import android.media.PlaybackParams;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.text.StaticLayout;
import android.text.TextPaint;

public final class PlatformApi {

    public static int checkUpdateDeviceStatsPermission(Context context) {
        return context.checkSelfPermission("android.permission.UPDATE_DEVICE_STATS");
    }

    public static AudioDeviceCallback asAudioDeviceCallback(Object callback) {
        return (AudioDeviceCallback) callback;
    }

    public static PlaybackParams createPlaybackParams() {
        return new PlaybackParams();
    }

    public static KeyGenParameterSpec.Builder createKeyGenParameterBuilder(String keyAlias) {
        // Only the signing purpose is requested for the key under keyAlias.
        return new KeyGenParameterSpec.Builder(keyAlias, KeyProperties.PURPOSE_SIGN);
    }

    public static StaticLayout.Builder obtainStaticLayoutBuilder(String source, int width, TextPaint paint, int maxWidth) {
        // Here width is the end index into source, and maxWidth is the layout width in pixels.
        return StaticLayout.Builder.obtain(source, 0, width, paint, maxWidth);
    }
}
