package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import android.widget.LinearLayout;

/**
 * CoordinatorLayout root whose appBar field holds a nested EditToolbarBinding rather than a View.
 */
public final class CoordinatorMainBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final EditToolbarBinding appBar;
  @NonNull
  public final LinearLayout content;


  public CoordinatorMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull EditToolbarBinding appBar,
      @NonNull LinearLayout content) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.content = content;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
