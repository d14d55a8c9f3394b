package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

/**
 * CoordinatorLayout root whose appBar field holds a nested EditToolbarBinding rather than a View.
 */
public final class CoordinatorMainBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final EditToolbarBinding appBar;

  public CoordinatorMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull EditToolbarBinding appBar) {
    this.rootView = rootView;
    this.appBar = appBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
