/*
 * RecyclerView decoration that draws one drawable as a divider in a linear list, either vertical
 * or horizontal. getItemOffsets reserves the divider's intrinsic height above each item, or its
 * intrinsic width to the left of each item, and onDraw paints the divider into that gap. It can
 * also draw one before position 0 and one after the last attached child. The drawable, the
 * orientation and the two show flags are public fields set from outside; with a null drawable this
 * class reserves and draws nothing.
 */
package app.support;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.lorvinix.lorvinix.R;

public final class DividerItemDecoration extends RecyclerView.ItemDecoration {

    public static final int[] ATTRS = {R.attr.itemDivider};

    public Drawable divider;
    /**
     * This is compared with LinearLayoutManager.VERTICAL, and any other value is treated as
     * horizontal.
     */
    public int orientation;
    public boolean showFirstDivider;
    public boolean showLastDivider;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (this.divider == null) {
            return;
        }
        // A view no longer tied to an adapter item, such as one being removed, reports a negative
        // position and gets no offset.
        if (parent.getChildAdapterPosition(view) < 0) {
            return;
        }
        // Space is reserved before every item, position 0 included, whatever showFirstDivider
        // says; no extra space is reserved after the last item.
        if (this.orientation == LinearLayoutManager.VERTICAL) {
            outRect.top = this.divider.getIntrinsicHeight();
        } else {
            outRect.left = this.divider.getIntrinsicWidth();
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (this.divider == null) {
            // Without a drawable, drawing is left entirely to the base class.
            super.onDraw(canvas, parent, state);
            return;
        }
        
        int orientation = this.orientation;
        boolean showLastDivider = this.showLastDivider;
        boolean showFirstDivider = this.showFirstDivider;

        if (orientation == LinearLayoutManager.VERTICAL) {
            // Vertical-list dividers span the list's width inside its left and right padding.
            final int left = parent.getPaddingLeft();
            final int right = parent.getWidth() - parent.getPaddingRight();

            final int childCount = parent.getChildCount();
            // The divider above the adapter's first item is skipped unless showFirstDivider is set.
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                if (!showFirstDivider && parent.getChildAdapterPosition(child) == 0) {
                    continue;
                }
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // The divider sits just above the child's top margin: top 100, topMargin 8 and
                // height 2 give 90 to 92.
                final int bottom = child.getTop() - params.topMargin;
                final int top = bottom - this.divider.getIntrinsicHeight();
                this.divider.setBounds(left, top, right, bottom);
                this.divider.draw(canvas);
            }
            // The trailing divider goes below the last attached child, which is the adapter's last
            // item only when that item is laid out. A bottom of 200, a bottomMargin of 4 and a
            // height of 2 give 204 to 206.
            if (showLastDivider && childCount > 0) {
                View child = parent.getChildAt(parent.getChildCount() - 1);
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                final int top = child.getBottom() + params.bottomMargin;
                final int bottom = top + this.divider.getIntrinsicHeight();
                this.divider.setBounds(left, top, right, bottom);
                this.divider.draw(canvas);
            }
        } else {
            // Horizontal-list dividers span the list's height inside its top and bottom padding.
            final int top = parent.getPaddingTop();
            final int bottom = parent.getHeight() - parent.getPaddingBottom();

            final int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                if (!showFirstDivider && parent.getChildAdapterPosition(child) == 0) {
                    continue;
                }
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // The same layout turned sideways: the right edge is the child's left minus
                // leftMargin, and the width is the intrinsic width.
                final int right = child.getLeft() - params.leftMargin;
                final int left = right - this.divider.getIntrinsicWidth();
                this.divider.setBounds(left, top, right, bottom);
                this.divider.draw(canvas);
            }
            // The trailing divider sits to the right of the last attached child. A right edge of
            // 300, a rightMargin of 6 and a width of 3 give 306 to 309.
            if (showLastDivider && childCount > 0) {
                View child = parent.getChildAt(parent.getChildCount() - 1);
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                final int left = child.getRight() + params.rightMargin;
                final int right = left + this.divider.getIntrinsicWidth();
                this.divider.setBounds(left, top, right, bottom);
                this.divider.draw(canvas);
            }
        }
    }
}
