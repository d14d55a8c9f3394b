package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds a CoordinatorLayout root with one nested binding.
 */
public final class CoordinatorBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Holds a TopBarBinding, so its views follow that binding's layout.
   */
  @NonNull
  public final TopBarBinding bottomBar;

  public CoordinatorBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TopBarBinding bottomBar) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
