/*
 * Wraps a coordinator-layout root around a nested ListPageBinding, exposed as content. Both
 * objects are created by the caller and passed in already bound.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class CoordinatorContentBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ListPageBinding content;

  /**
   * The nested binding is stored as given. content therefore refers to the same ListPageBinding
   * object that the caller passed in.
   */
  public CoordinatorContentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ListPageBinding listPage) {
    this.rootView = rootView;
    this.content = listPage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
