/*
 * Wraps a coordinator-layout root around a nested ShortcutGridBinding, exposed as item. Both
 * objects are supplied already built by the caller.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class CoordinatorItemBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ShortcutGridBinding item;

  public CoordinatorItemBinding(@NonNull CoordinatorLayout rootView, @NonNull ShortcutGridBinding item) {
    this.rootView = rootView;
    this.item = item;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
