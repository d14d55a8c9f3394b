/*
 * Wraps a linear-layout root around two nested bindings, a LargeLayoutBinding and a
 * ToolbarContainerBinding, all of which are supplied already built by the caller.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LinearCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LargeLayoutBinding card;

  @NonNull
  public final ToolbarContainerBinding chip;

  /**
   * The toolbar-container binding passed as market is exposed under the field name chip.
   */
  public LinearCardBinding(@NonNull LinearLayout rootView, @NonNull LargeLayoutBinding card,
      @NonNull ToolbarContainerBinding market) {
    this.rootView = rootView;
    this.card = card;
    this.chip = market;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
