/*
 * Wraps a DetailFragment.ChaosEventSink so it can be passed where a BottomHintDialog.Listener is
 * expected; it only stores the sink.
 */
package app.hintdialog;

import hint.BottomHintDialog;

import app.user.DetailFragment;

//桥接类，用于协调 DetailFragment.ChaosEventSink 和 BottomHintDialog.Listener
public final class ChaosDetectorBridge implements BottomHintDialog.Listener {
    public final DetailFragment.ChaosEventSink detector;

    public ChaosDetectorBridge(DetailFragment.ChaosEventSink detector) {
        this.detector = detector;
    }
}
