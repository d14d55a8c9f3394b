package app.user

import androidx.fragment.app.Fragment

/**
 * Base of a detail screen; it holds [ChaosEventSink], the type under which a screen's chaos
 * condition detector travels in a ChaosConditionDetector.ChaosEvent and in the hint dialog's
 * ChaosDetectorBridge.
 */
abstract class DetailFragment : Fragment() {

    /**
     * A receiver of failed events that can trigger its chaos listener. Holders cast it back to
     * app.hintdialog.ChaosConditionDetector, the one implementation, to reach the listener.
     */
    interface ChaosEventSink
}
