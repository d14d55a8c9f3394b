/*
 * Static pass-throughs to platform APIs: one advances a MediaParser over a seekable input, the
 * other sets the system bar behaviour.
 */
package app.hilt.video;

import android.media.MediaParser;
import android.view.WindowInsetsController;

import java.io.IOException;

public final class MediaParserHelper {

    public static void advanceParser(MediaParser parser, MediaParser.SeekableInputReader seekableInputReader) throws IOException {

        // An IOException from the parser reaches the caller unchanged.
        parser.advance(seekableInputReader);

    }

    public static void useTransientBarsBySwipe(WindowInsetsController windowInsetsController){

        // Hidden system bars reappear briefly on a swipe.
        windowInsetsController.setSystemBarsBehavior(
                WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        );

    }
}
