/*
 * ChaosConditionDetector's Handler runs this task; running it sets the detector's failure count to
 * zero and logs the reset.
 */
package app.hintdialog;

import app.logging.AppLog;

public final class ChaosResetTask implements Runnable {
    public ChaosResetTask(ChaosConditionDetector detector) {
        this.detector = detector;
    }

    public final ChaosConditionDetector detector;

    @Override
    public final void run() {
        // Writes the field directly on the handler's thread.
        detector.failedCount = 0;
        AppLog.logger.e("ChaosConditionDetector", "Chaos Events Counts Reset to 0.");
    }
}
