/*
 * Pairs a CoordinatorLayout root with the binding of its included toolbar layout, and exposes that
 * nested binding under two field names.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class CoordinatorMainBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final EditToolbarBinding appBar;
  /** The included content under the name its callers read: the same binding as appBar. */
  @NonNull
  public final EditToolbarBinding content;


  public CoordinatorMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull EditToolbarBinding appBar) {
    this.rootView = rootView;
    this.appBar = appBar;
    // content is not a second binding: it points at the same object as appBar, so any view reached
    // through one is the very view reached through the other.
    this.content = appBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
