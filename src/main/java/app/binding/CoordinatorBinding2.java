/*
 * Pairs a CoordinatorLayout root with the binding of its content section; nothing here inflates or
 * looks up views, so callers build both parts and pass them in.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class CoordinatorBinding2 implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ChipGroupBinding2 content;

  public CoordinatorBinding2(@NonNull CoordinatorLayout rootView,
      @NonNull ChipGroupBinding2 content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
