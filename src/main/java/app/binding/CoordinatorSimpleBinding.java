package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

/**
 * CoordinatorLayout root whose content field holds a nested InputBinding rather than a View.
 */
public final class CoordinatorSimpleBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final InputBinding content;


  public CoordinatorSimpleBinding(@NonNull CoordinatorLayout rootView,
      @NonNull InputBinding content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
