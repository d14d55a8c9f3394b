package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of its layout that callers use, one final field each; getRoot returns the root
 * view.
 */
public final class FragmentWidgetTutorialBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ToolbarContainerBinding switchInclude;

  public FragmentWidgetTutorialBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarContainerBinding switchInclude) {
    this.rootView = rootView;
    this.switchInclude = switchInclude;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
