// Stand-in for WaveformSeekBar (com.github.massoudss:waveformSeekBar, served only outside the public
// registries): draws the samples as bars scaled to the largest one, the part before the progress
// (0..100) in the progress colour.
package com.masoudss.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * Unlike the library's seek bar, this view handles no touches, so progress changes only through
 * setProgress.
 */
public class WaveformSeekBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float barWidth = 3 * getResources().getDisplayMetrics().density;
    private final float gap = 2 * getResources().getDisplayMetrics().density;
    private int[] sample = new int[0];
    private float progress;

    public WaveformSeekBar(Context context) {
        super(context);
    }

    public WaveformSeekBar(Context context, AttributeSet attrs) {
        // The attributes are passed on but never read, so wave colours, widths and gaps set in XML
        // have no effect here, unlike in the library.
        super(context, attrs);
    }

    public WaveformSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSampleFrom(int[] samples) {
        sample = samples.clone();
        invalidate();
    }

    /** The samples last set, as the library's sample property gives them. */
    public int[] getSample() {
        return sample.clone();
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(100f, progress));
        invalidate();
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        if (sample.length == 0 || getWidth() == 0) {
            return;
        }
        int max = 1;
        for (int value : sample) {
            max = Math.max(max, Math.abs(value));
        }
        int bars = Math.max(1, (int) (getWidth() / (barWidth + gap)));
        float progressX = getWidth() * progress / 100f;
        float centerY = getHeight() / 2f;
        for (int i = 0; i < bars; i++) {
            int value = Math.abs(sample[(int) ((long) i * sample.length / bars)]);
            float half = Math.max(barWidth / 2, getHeight() * value / (2f * max));
            float left = i * (barWidth + gap);
            paint.setColor(left < progressX ? Color.WHITE : Color.GRAY);
            canvas.drawRect(left, centerY - half, left + barWidth, centerY + half, paint);
        }
    }
}
