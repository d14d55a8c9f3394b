package gtc4;

import android.view.WindowManager;

import androidx.core.location.g;

import java.util.concurrent.Executor;

public final class ScreenRecordingHelper {
    public static void registerScreenRecordingCallback(WindowManager windowManager, Executor executor, g callback) {
        // addScreenRecordingCallback exists only from API 35; the callback runs on executor.
        windowManager.addScreenRecordingCallback(executor, callback);
    }
}
