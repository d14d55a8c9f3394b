/*
 * Counts failed events while enabled, and on reaching the threshold disables itself, cancels any
 * pending count reset and posts a ChaosEvent on the default EventBus. The event carries the
 * message and this detector as its source. ChaosResetTask, run through the handler, sets the count
 * back to zero. The threshold is 1, so the first recorded event triggers.
 */
package app.hintdialog;

import android.os.Handler;

import androidx.annotation.Nullable;

import app.logging.AppLog;
import app.user.DetailFragment;

import org.greenrobot.eventbus.EventBus;

public final class ChaosConditionDetector implements DetailFragment.ChaosEventSink {
    public ChaosListener listener;
    /**
     * The no-argument Handler binds to the Looper of the constructing thread, so the detector must
     * be created on a thread that has one, such as the main thread.
     */
    public final Handler handler = new Handler();
    public final ChaosResetTask resetTask = new ChaosResetTask(this);
    public int failedCount;
    /**
     * Once cleared on triggering, nothing here sets it back to true, so every later call returns
     * at once.
     */
    public boolean enabled;

    public ChaosConditionDetector() {
        enabled = true;
    }

    public final void recordFailedEvent(@Nullable String message) {
        if (!enabled) {
            return;
        }

        // The count is raised before the threshold check, so the first call sees 1.
        failedCount++;
        AppLog.logger.e("ChaosConditionDetector", "failedEventEncountered: " + failedCount + " times");

        if (failedCount >= 1) {
            enabled = false; // Disable after triggering
            if (handler != null && resetTask != null) {
                // Cancels a reset that is still pending so it cannot zero the count after the
                // event has been posted.
                handler.removeCallbacks(resetTask);
            }
            ChaosEvent chaosEvent = new ChaosEvent();
            chaosEvent.source = this;
            // May be null, as the parameter allows.
            chaosEvent.message = message;

            // Post the ChaosEvent object to the event bus.
            EventBus.getDefault().post(chaosEvent);
        } else {
            if (enabled) {
                // 在重置任务执行之前移除任何已安排的重置任务
                handler.removeCallbacks(resetTask);
                handler.postDelayed(resetTask, 2000); // Reset after 2 seconds
            }
        }
    }

    public interface ChaosListener {
        void onChaosTriggered();
    }

    // 创建一个ChaosEvent类来传递更多关于混乱事件的数据。
    public static final class ChaosEvent {
        public String message;
        public DetailFragment.ChaosEventSink source;
    }
}
