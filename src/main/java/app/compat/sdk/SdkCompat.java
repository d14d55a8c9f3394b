/*
 * Static one-call wrappers over newer platform APIs: the SDK extension level, loading a resources
 * table from a file descriptor, a MediaParser flag, inset visibility, and system bar appearance.
 */
package app.compat.sdk;

import android.content.res.loader.ResourcesProvider;
import android.media.MediaParser;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.os.ext.SdkExtensions;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

import java.io.IOException;

public final class SdkCompat {

    public static int getSdkExtensionVersion() {
        // Reports the extension level installed on top of the Android R (API 30) base.
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R);
    }

    public static ResourcesProvider loadResourcesProvider(ParcelFileDescriptor fd)
            throws IOException {
        // Passing null as the assets provider loads only the resource table held in the
        // descriptor.
        return ResourcesProvider.loadFromTable(fd, null);
    }

    public static void enableInBandCryptoInfo(MediaParser parser) {
        // Turns on in-band crypto info through the parser's string-keyed parameter.
        parser.setParameter("android.media.mediaparser.inBandCryptoInfo", Boolean.TRUE);
    }

    public static void setInsetsVisible(
            WindowInsets.Builder builder, int types, boolean visible) {
        builder.setVisible(types, visible);
    }

    public static void clearLightSystemBars(WindowInsetsController controller) {
        // Appearance 0 with both light-bar flags as the mask clears just those two bits and leaves
        // any other appearance bits as they are.
        controller.setSystemBarsAppearance(0,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                        | WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }
}
