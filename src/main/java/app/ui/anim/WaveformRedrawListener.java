/*
 * Animator update callback that moves the waveform marker to each animated Float value and posts a
 * redraw, with no check against the view's width.
 */
package app.ui.anim;

import android.animation.ValueAnimator;

import com.lorvinix.lorvinix.view.widget.NewWaveformView;

public final class WaveformRedrawListener implements ValueAnimator.AnimatorUpdateListener {

    public final NewWaveformView view;

    public WaveformRedrawListener(NewWaveformView view) {
        this.view = view;
    }

    @Override public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float val = (Float) valueAnimator.getAnimatedValue();
        view.markerX = val;
        view.postInvalidate();
    }
}
