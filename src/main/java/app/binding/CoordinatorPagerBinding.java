package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class CoordinatorPagerBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * pager is a nested WebViewBinding, not a ViewPager; its views are reached through its own
   * fields.
   */
  @NonNull
  public final WebViewBinding pager;

  public CoordinatorPagerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull WebViewBinding pager) {
    this.rootView = rootView;
    this.pager = pager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
