/*
 * Item decoration that pads every item by the same fixed amounts, with the left side always 0.
 */
package app.support;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    /**
     * The arguments are top, right and bottom, in that order. SpacingItemDecoration(8, 4, 12)
     * gives each item 8 above, 4 on the right and 12 below, so neighbouring items end up 20 apart.
     */
    public SpacingItemDecoration(int t, int r, int b) {
        this.left = 0;
        this.top = t;
        this.right = r;
        this.bottom = b;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.top = this.top;
        outRect.left = this.left;
        outRect.right = this.right;
        outRect.bottom = this.bottom;
    }
}
