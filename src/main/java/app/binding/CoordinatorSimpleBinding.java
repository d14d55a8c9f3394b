package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

/**
 * CoordinatorLayout root whose appBar field holds a nested InputBinding rather than a View.
 */
public final class CoordinatorSimpleBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final InputBinding appBar;

  public CoordinatorSimpleBinding(@NonNull CoordinatorLayout rootView,
      @NonNull InputBinding appBar) {
    this.rootView = rootView;
    this.appBar = appBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
