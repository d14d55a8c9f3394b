/*
 * Holds a CoordinatorLayout root and a nested HeaderBarBinding for its included header bar. The
 * constructor only stores both, and getRoot returns the CoordinatorLayout.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class MainCoordinatorBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final HeaderBarBinding toolbarInclude;

  public MainCoordinatorBinding(@NonNull CoordinatorLayout rootView,
      @NonNull HeaderBarBinding toolbarInclude) {
    this.rootView = rootView;
    this.toolbarInclude = toolbarInclude;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
