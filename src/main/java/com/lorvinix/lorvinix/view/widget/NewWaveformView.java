/*
 * Draws a horizontally scrollable waveform as vertical bars 10 px apart, with a marker line and
 * elapsed and remaining time labels, and turns drags and flings into a scroll offset. The adapter
 * supplies bar heights, the bar count, a duration and the time strings. reset derives totalWidth
 * and the per-frame bar count from the adapter and places offset for a given progress. Touches go
 * through onTouchEvent to the gesture detector: onScroll moves offset directly, onFling starts the
 * OverScroller, and computeScroll copies the scroller position into offset until it stops. The
 * listener gets state 1 on touch down and state 0 with progress |offset| / totalWidth when a touch
 * or fling ends.
 */
package com.lorvinix.lorvinix.view.widget;

import app.logging.LogDispatcher;

import app.ui.anim.WaveformEndListener;
import app.ui.anim.WaveformRedrawListener;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.OverScroller;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.GestureDetectorCompat;

import com.lorvinix.lorvinix.R;

public class NewWaveformView extends View implements GestureDetector.OnGestureListener {

  public final GestureDetectorCompat gestureDetector;
  public final OverScroller scroller;
  public final ValueAnimator scrollAnimator;
  public final ValueAnimator snapAnimator;

  public final Paint gridPaint;
  public final Paint markerPaint;
  public final Paint wavePaint;
  public final Paint textPaint;

  public final RectF markerRect;

  /**
   * How many bars onDraw walks per frame. reset sets it to the view width in 10 px units, plus
   * one.
   */
  public int waveStep;

  public OnStateChangedListener onStateChangedListener;

  public WaveformAdapter adapter;

  /**
   * Pixel width of the whole waveform, 10 px per bar. Dividing |offset| by it gives the progress.
   */
  public int totalWidth;
  /**
   * Horizontal shift of bar 0. onScroll and onFling bound it by -totalWidth + view width below and
   * 0 above, so |offset| / totalWidth is the progress.
   */
  public float offset;
  /**
   * X of the marker line. Bars to its right are drawn gray, and settleMarker runs snapAnimator
   * from a positive value down to 0.
   */
  public float markerX;
  /**
   * Set by onFling so that computeScroll sends a single idle state change when the scroller stops.
   */
  public boolean flinging = false;
  /**
   * Sum of top and bottom padding, cached by reset. onDraw uses it to cap each bar's height.
   */
  public int verticalPadding;


  public NewWaveformView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs, 0, 0);

    setLayerType(LAYER_TYPE_NONE, null);

    gridPaint = new Paint();
    gridPaint.setAntiAlias(false);
    gridPaint.setColor(ContextCompat.getColor(context, android.R.color.darker_gray));
    gridPaint.setStrokeWidth(2);

    markerPaint = new Paint();
    markerPaint.setAntiAlias(false);
    markerPaint.setColor(ContextCompat.getColor(context, R.color.colorAccent));
    markerPaint.setStyle(Paint.Style.FILL);
    markerPaint.setStrokeWidth(4);

    wavePaint = new Paint();
    wavePaint.setAntiAlias(false);
    wavePaint.setColor(ContextCompat.getColor(context, R.color.colorAccent));
    wavePaint.setStyle(Paint.Style.FILL);
    wavePaint.setStrokeCap(Paint.Cap.ROUND);

    textPaint = new Paint();
    textPaint.setAntiAlias(true);
    textPaint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.text_very_tiny));
    textPaint.setColor(ContextCompat.getColor(context, R.color.textGray));

    markerRect = new RectF();

    gestureDetector = new GestureDetectorCompat(context, this);

    scroller = new OverScroller(getContext());
    scrollAnimator = new ValueAnimator();
    scrollAnimator.setInterpolator(new LinearInterpolator());
    scrollAnimator.addUpdateListener(new WaveformEndListener(this));

    snapAnimator = new ValueAnimator();
    snapAnimator.setInterpolator(new AccelerateInterpolator());
    snapAnimator.addUpdateListener(new WaveformRedrawListener(this));
  }

  public final void logState(String action) {
    // Returning here avoids dividing by zero before reset has computed totalWidth from an adapter.
    if (totalWidth == 0) {
      LogDispatcher.INSTANCE.error("WaveformDebug", action + " - ERROR: totalWidth is 0!");
      return;
    }
    
    float progress = Math.abs(offset) / totalWidth;
    LogDispatcher.INSTANCE.debug("WaveformDebug", action + " - offset: " + offset + 
        ", totalWidth: " + totalWidth + ", measuredWidth: " + getMeasuredWidth() + 
        ", progress: " + progress);
    
    // A progress outside 0..1 means offset has left the range -totalWidth..0, for example after
    // reset was given a progress above 1.
    if (progress > 1.0f || progress < 0.0f) {
      LogDispatcher.INSTANCE.error("WaveformDebug", action + " - ERROR: Invalid progress: " + progress);
    }
  }

  /**
   * Recomputes layout values from the measured size and the adapter, places offset at the given
   * fraction of totalWidth, reports state 0 and snaps the marker. It reads getMeasuredWidth, so it
   * is only meaningful once the view has been measured.
   */
  public final void reset(float progress) {
    if (adapter != null) {

      // The scroll animator runs from 0 to the view width over the adapter's duration, which is
      // taken as milliseconds.
      scrollAnimator.setFloatValues(0, getMeasuredWidth());
      scrollAnimator.setDuration(adapter.getDuration());

      snapAnimator.setDuration(150);

      verticalPadding = getPaddingTop() + getPaddingBottom();

      int measuredWidth = getMeasuredWidth();

      adapter.beginLayout();
      adapter.endLayout();

      // Number of waves that fit across the view, plus one
      waveStep = (measuredWidth / 10) + 1;

      // Compute total width of the wave
      int size = adapter.getWaveCount();
      adapter.beginLayout();
      adapter.endLayout();
      // Each bar takes a 5 px stroke plus a 5 px gap, so 500 bars give a totalWidth of 5000.
      totalWidth = 10 * size;
      
      // Log the total width and related calculations
      int waveCount = adapter.getWaveCount();
      adapter.beginLayout();
      adapter.endLayout();
      LogDispatcher.INSTANCE.debug("WaveformDebug", "reset - totalWidth: " + totalWidth + 
          ", waveCount: " + waveCount + ", waveWidth: 5" + 
          ", gapWidth: 5");
      
      adapter.beginLayout();
      wavePaint.setStrokeWidth(5);

      // With totalWidth 5000, a progress of 0.25 sets offset to -1250, which puts bar 125 at the
      // left edge.
      offset = -totalWidth * progress;

    }

    if (onStateChangedListener != null) {
      logState("reset");
      onStateChangedListener.onStateChanged(0,
          Math.abs(offset) / totalWidth);
    }

    settleMarker();

    invalidate();
  }

  public final void settleMarker() {
    if (scrollAnimator.isStarted() || scrollAnimator.isRunning()) {
      scrollAnimator.cancel();
    }

    // The marker is snapped only when it sits right of the left edge. snapAnimator then runs from
    // markerX to 0 over the 150 ms set in reset, with an accelerating curve.
    if (markerX > 0) {
      snapAnimator.setFloatValues(markerX, 0);
      snapAnimator.start();
    }
  }

  @Override
  public void computeScroll() {
    if (adapter == null) {
      return;
    }

    if (scroller.computeScrollOffset()) {
      offset = scroller.getCurrX();

      if (onStateChangedListener != null) {
        onStateChangedListener.onOffsetChanged();
      }

      postInvalidate();
    } else if (flinging) {
      // Fling end, trigger end of interaction state
      if (onStateChangedListener != null) {
        // The flinging flag makes this end-of-fling report happen once. When a drag ends with no
        // fling, onTouchEvent sends the report instead.
        logState("computeScroll - fling end");
        onStateChangedListener.onStateChanged(
            0,
            Math.abs(offset) / totalWidth
        );
      }
      flinging = false;
    }
  }

  public WaveformAdapter getAdapter() {
    return adapter;
  }

  public void setAdapter(WaveformAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public boolean onDown(MotionEvent e) {
    // Touching stops a running fling at once, so the finger takes over the offset.
    scroller.forceFinished(true);

    if (onStateChangedListener != null) {
      onStateChangedListener.onStateChanged(1,
          Math.abs(offset) / totalWidth);
    }
    // Returning true lets onTouchEvent claim the gesture, so the later move and up events reach
    // this view.
    return true;
  }

  @Override
  public void onDraw(Canvas canvas) {
    if (adapter == null) {
      return;
    }

    int height = getMeasuredHeight();


    // Draw points line
    canvas.drawLine(0, height / 2f, getMeasuredWidth(), height / 2f, gridPaint);

    canvas.save();

    adapter.beginLayout();
    float waveWidth = 5;
    float halfWaveWidth = waveWidth / 2;
    float gapWidth = 5;
    adapter.endLayout();

    // Shifts every bar right by half a stroke plus a gap, 7.5 px in all. The x positions computed
    // below are offset + 10 * i before this shift.
    canvas.translate(halfWaveWidth + gapWidth, 0);

    wavePaint.setColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
    int unitWidth = 10;
    float totalOffset = Math.abs(offset);

    adapter.beginLayout();
    adapter.endLayout();

    // Only the visible bars are walked. With offset -1250 and waveStep 109 the loop draws bars 125
    // to 233, stopping earlier if the adapter has fewer bars.
    for (int i = (int) (totalOffset / unitWidth);
         i < Math.min((int) (totalOffset / unitWidth) + waveStep,
             adapter.getWaveCount());
         i++) {


      int waveHeight = adapter.getWaveHeight(i);

      // Caps a bar at the padded height and centers it vertically. In a 200 px view with 20 px of
      // padding, a 300 px bar becomes 180 px tall with its top at y 10.
      waveHeight = Math.min(waveHeight, height - verticalPadding);

      adapter.beginLayout();
      adapter.endLayout();

      int waveTop = (height - waveHeight) / 2;

      adapter.endLayout();
      adapter.beginLayout();

      // Waves past the marker are drawn gray
      if (offset + (unitWidth * i) + waveWidth + halfWaveWidth - markerX > 0) {
        wavePaint.setColor(ContextCompat.getColor(getContext(), android.R.color.darker_gray));
      }

      canvas.drawLine((offset + (unitWidth * i)),
          waveTop,
          (offset + (unitWidth * i)),
          waveTop + waveHeight,
          wavePaint);
    }

    canvas.restore();


    // Both labels get the progress |offset| / totalWidth. Elapsed text starts 5 px from the left
    // and remaining text ends 5 px from the right. Both have their baseline one font height below
    // the top padding.
    String timeCurrent = adapter.formatElapsed(Math.abs(offset) / totalWidth);

    canvas.drawText(timeCurrent,
        5,
        getPaddingTop() + textPaint.getFontMetrics().bottom - textPaint.getFontMetrics().top,
        textPaint);


    String timeRemaining = adapter.formatRemaining(
        Math.abs(offset) / totalWidth
    );

    canvas.drawText(timeRemaining,
        getMeasuredWidth() - textPaint.measureText(timeRemaining) - 5,
        getPaddingTop() + textPaint.getFontMetrics().bottom - textPaint.getFontMetrics().top,
        textPaint);


    // Draw top round head
    markerRect.set(markerX - 30, -5, markerX + 30, 40);
    // The top cap is a pie wedge of a 60 by 45 oval, sweeping from -60 to -120 degrees, which lies
    // above the oval's center. The bottom cap mirrors it from 60 to 120 degrees.
    canvas.drawArc(markerRect, -60, -60, true, markerPaint);


    // Draw bottom round head
    markerRect.set(markerX - 30, getMeasuredHeight() - 40, markerX + 30, getMeasuredHeight() + 5);
    canvas.drawArc(markerRect, 60, 60, true, markerPaint);


    // Draw middle line
    canvas.drawLine(markerX, 0, markerX, getMeasuredHeight(), markerPaint);
  }

  @Override
  public boolean onFling(MotionEvent e1,
                         MotionEvent e2,
                         float velocityX,
                         float velocityY) {
    // Pause the animation
    scrollAnimator.pause();

    // The fling may run from -totalWidth + view width up to 0, for example -3920 to 0 for a
    // totalWidth of 5000 in a 1080 px view. The x velocity is halved before it is passed in, so
    // the fling travels less far.
    int length = -totalWidth;
    scroller.forceFinished(true);
    scroller.fling((int) offset,
        0,
        (int) (velocityX / 2),
        0,
        length + getMeasuredWidth(),
        0,
        0,
        0);

    flinging = true;

    postInvalidate();
    return true;
  }

  @Override
  public void onLongPress(MotionEvent e) {

  }

  @Override
  public boolean onScroll(MotionEvent e1,
                          MotionEvent e2,
                          float distanceX,
                          float distanceY) {

    // Pause the animation
    scrollAnimator.pause();

    // A finger moving left gives a positive distanceX and pushes offset further negative, bringing
    // later bars into view.
    offset -= distanceX;

    // Each bound is applied only when moving toward it. An offset that is already outside the
    // range is therefore not pulled back while dragging the other way.
    if (offset > 0 && distanceX < 0) {
      offset = 0;
    }
    if (offset < -totalWidth + getMeasuredWidth() && distanceX > 0) {
      offset = -totalWidth + getMeasuredWidth();
    }

    if (onStateChangedListener != null) {
      onStateChangedListener.onOffsetChanged();
    }

    postInvalidate();
    return true;
  }

  @Override
  public void onShowPress(MotionEvent e) {

  }

  @Override
  public boolean onSingleTapUp(MotionEvent e) {
    return false;
  }

  @Override
  public void onSizeChanged(int w, int h, int oldw, int oldh) {
    // Whenever the size changes and an adapter is set, the view rewinds to progress 0.
    if (adapter == null) {
      return;
    }

    reset(0.0f);
  }

  @SuppressLint("ClickableViewAccessibility")
  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // Without an adapter, no gesture is handled.
    if (adapter == null) {
      return false;
    }

    boolean result = gestureDetector.onTouchEvent(event);

    if (event.getActionMasked() == MotionEvent.ACTION_UP) {
      settleMarker();

      // GestureDetector calls onFling while it handles this up event. A fling started there leaves
      // the scroller running, so the idle report is left to computeScroll.
      if (scroller.isFinished() && onStateChangedListener != null) {
        logState("onTouchEvent - ACTION_UP");
        onStateChangedListener.onStateChanged(0,
            Math.abs(offset) / totalWidth);
      }
    }

    return result;
  }


  public OnStateChangedListener getOnStateChangedListener() {
    return onStateChangedListener;
  }

  public void setOnStateChangedListener(OnStateChangedListener onStateChangedListener) {
    this.onStateChangedListener = onStateChangedListener;
  }


  /**
   * onOffsetChanged fires on every drag step and every fling frame.
   */
  public interface OnStateChangedListener {

    /**
     * When interface state changed.
     *
     * @param state 0 when idle, 1 when touched
     */
    void onStateChanged(int state, float progress);

    void onOffsetChanged();

    void onInteractionEnd();
  }


  /**
   * The view reads this adapter in reset and in every onDraw, calling beginLayout and endLayout
   * many times on both paths. Implementations must therefore tolerate repeated calls within one
   * frame.
   */
  public abstract static class WaveformAdapter {

    /**
     * Returns the height in pixels of bar index, for indices 0 to getWaveCount() - 1. onDraw caps
     * it to the padded view height.
     */
    public abstract int getWaveHeight(int index);

    /**
     * Get the number of wave.
     * <p>
     * This number also uses to compute the interface width.
     *
     * @return number of wave
     */
    public abstract int getWaveCount();

    /**
     * Used as the scroll animator's duration in milliseconds.
     */
    public abstract long getDuration();

    public abstract void beginLayout();

    public abstract void endLayout();

    /**
     * Get text that should be show at the elapsed side.
     *
     * @return text of elapsed time
     */
    public abstract String formatElapsed(float progress);


    /**
     * Get text that should be show at the remaining side.
     *
     * @return text of remaining time
     */
    public abstract String formatRemaining(float progress);

  }
}
