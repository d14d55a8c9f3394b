/*
 * Shared state for FullScreenLayoutListener, built and attached in one call by applyTo.
 */
package app.support;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

public final class StatusBarWorkaround {
    public FrameLayout.LayoutParams contentLayoutParams;
    public View contentView;
    public boolean firstLayout;
    public int fullHeight;
    public int lastVisibleHeight;
    public int statusBarHeight;

    /**
     * The activity's content view must already be set, since the first child of
     * android.R.id.content is taken. The layout params are stored right after the listener is
     * registered, which is early enough because the listener first reads them in a later layout
     * callback. The status bar height comes from the platform's status_bar_height dimension.
     */
    public static void applyTo(Activity activity) {
        StatusBarWorkaround holder = new StatusBarWorkaround();
        holder.firstLayout = true;
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        holder.statusBarHeight = activity.getResources().getDimensionPixelSize(resourceId);
        holder.contentView = ((FrameLayout) activity.findViewById(android.R.id.content)).getChildAt(0);
        holder.contentView.getViewTreeObserver().addOnGlobalLayoutListener(new FullScreenLayoutListener(holder));
        holder.contentLayoutParams = (FrameLayout.LayoutParams) holder.contentView.getLayoutParams();
    }
}
