/*
 * Global layout listener that keeps a StatusBarWorkaround's content view sized to the visible
 * window frame. On each layout pass it measures the visible height. Only when that height has
 * changed does it set the content height and request a new layout.
 */
package app.support;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public final class FullScreenLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

	public final StatusBarWorkaround holder;
	
	public FullScreenLayoutListener(StatusBarWorkaround holder) {
		this.holder = holder;
	}
	
	@Override
	public void onGlobalLayout() {
		StatusBarWorkaround holder = this.holder;
		// The first callback records the content's height as the full height that is restored
		// later.
		if (holder.firstLayout) {
			holder.fullHeight = holder.contentView.getHeight();
			holder.firstLayout = false;
		}
		Rect r = new Rect();
		holder.contentView.getWindowVisibleDisplayFrame(r);
		int visibleHeight = r.bottom - r.top;
		if (visibleHeight != holder.lastVisibleHeight) {
			// For example, a root of 2000 and a visible height of 1200 give a difference of 800,
			// which is above 500, so the height becomes 1200 plus the status bar height. A smaller
			// difference restores the full height.
			int heightDiff = holder.contentView.getRootView().getHeight() - visibleHeight;
			// More than a quarter of the root hidden: shrink the content to the visible area
			if (heightDiff > (holder.contentView.getRootView().getHeight() / 4)) {
				holder.contentLayoutParams.height = (holder.contentView.getRootView().getHeight() - heightDiff) + holder.statusBarHeight;
			} else {
				holder.contentLayoutParams.height = holder.fullHeight;
			}
			holder.contentView.requestLayout();
			holder.lastVisibleHeight = visibleHeight;
		}
	}
}
