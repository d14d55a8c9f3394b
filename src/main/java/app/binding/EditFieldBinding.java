/*
 * Holds a ConstraintLayout screen with one AppCompatEditText and a nested ToolbarContainerBinding
 * for an included toolbar. The toolbar's views are reached through that nested binding, not
 * through fields here. The constructor only stores its arguments, and getRoot returns the
 * ConstraintLayout.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class EditFieldBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText inputField;

  @NonNull
  public final ToolbarContainerBinding toolbarInclude;

  public EditFieldBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText inputField, @NonNull ToolbarContainerBinding toolbarInclude) {
    this.rootView = rootView;
    this.inputField = inputField;
    this.toolbarInclude = toolbarInclude;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
