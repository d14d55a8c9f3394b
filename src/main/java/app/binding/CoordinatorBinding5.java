package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class CoordinatorBinding5 implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * A nested binding, not a view; reach the inner layout's views through its own fields.
   */
  @NonNull
  public final BannerPagerBinding content;

  public CoordinatorBinding5(@NonNull CoordinatorLayout rootView,
      @NonNull BannerPagerBinding content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
