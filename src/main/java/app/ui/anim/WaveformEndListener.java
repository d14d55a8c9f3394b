/*
 * Animator update callback that copies each animated Float into the waveform's markerX, calls
 * onInteractionEnd on every update where the marker is at or past the measured width, and then
 * posts a redraw.
 */
package app.ui.anim;

import android.animation.ValueAnimator;

import com.lorvinix.lorvinix.view.widget.NewWaveformView;

public final class WaveformEndListener implements ValueAnimator.AnimatorUpdateListener {

    public final NewWaveformView view;

    public WaveformEndListener(NewWaveformView view) {
        this.view = view;
    }

    @Override public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float val = (Float) valueAnimator.getAnimatedValue();
        view.markerX = val;

        if (view.markerX >= view.getMeasuredWidth()) {
            if (view.onStateChangedListener != null) {
                view.onStateChangedListener.onInteractionEnd();
            }
        }

        view.postInvalidate();
    }
}
