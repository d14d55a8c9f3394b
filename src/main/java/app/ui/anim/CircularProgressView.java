/*
 * Custom view drawing two expanding, fading discs as a pulse. Each onDraw recomputes the largest
 * radius from the canvas, draws one disc at the current phase and one half a cycle ahead, advances
 * the phase, and schedules its own next frame.
 */
package app.ui.anim;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.view.View;

public final class CircularProgressView extends View {
    /**
     * Must be assigned before the first draw, since drawCircle sets its alpha; setColor skips the
     * call while it is null.
     */
    public Paint paint;

    public int strokeInset;
    /**
     * Redraw delay is 1000 / frameRate in integer milliseconds: 30 gives 33 ms, and zero throws
     * ArithmeticException.
     */
    public int frameRate;
    public float maxRadius;
    /**
     * Cycle position in 0..1, advanced by 0.02 per frame, so one full expansion takes about 50
     * frames.
     */
    public float phase = 0;

    @Override public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float halfWidth = canvas.getWidth() * 0.5f;
        float halfHeight = canvas.getHeight() * 0.5f;
        // Example: a 400x200 canvas with inset 10 gives min(200, 100) - 5 = 95.
        maxRadius = Math.min(halfWidth, halfHeight) - strokeInset / 2f;

        drawCircle(canvas, phase);
        // Offset by half a cycle: phase 0.6 draws this disc at 1.1, which drawCircle wraps to 0.1.
        drawCircle(canvas, phase + 0.5f);

        phase = phase + 0.02f;
        if (phase > 1) {
            phase--;
        }

        // Keep animating sometimes in the future
        postInvalidateDelayed(1000 / frameRate);
    }

    @Override public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //noinspection SuspiciousNameCombination
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY));
    }

    private void drawCircle(Canvas canvas, float phase) {
        if (phase > 1f) {
            phase -= 1f;
        }

        int cx = canvas.getWidth() / 2;
        int cy = canvas.getHeight() / 2;
        float radius = maxRadius;

        Point drawingPoint = new Point(cx, cy);

        RectF drawingRect = new RectF();
        drawingRect.top = drawingPoint.y - (radius * phase);
        drawingRect.bottom = drawingPoint.y + (radius * phase);
        drawingRect.left = drawingPoint.x - (radius * phase);
        drawingRect.right = drawingPoint.x + (radius * phase);

        //接近外圈時逐漸變淡
        int alpha = phase > 0.7f ? 255 - (int) (phase * 255) : 255;
        // Alpha stays 255 up to phase 0.7, then falls with phase; 0.8 gives 255 - 204 = 51.
        paint.setAlpha(alpha);

        canvas.drawArc(drawingRect, 0f, 360f, true, paint);
    }

    public void setColor(int color) {
        if (paint != null) {
            paint.setColor(color);
        }
    }

    public CircularProgressView(Context context) {
        super(context);
    }
}
