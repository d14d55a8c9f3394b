/*
 * Forwards to WindowManager.addScreenRecordingCallback, which invokes the consumer on the
 * executor; the value that call returns is not kept.
 */
package gtc4;

import android.view.WindowManager;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

public final class ScreenRecordingHelper {
    public static void registerScreenRecordingCallback(WindowManager windowManager, Executor executor, Consumer<Integer> callback) {
        windowManager.addScreenRecordingCallback(executor, callback);
    }
}
