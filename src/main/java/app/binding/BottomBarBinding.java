package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The toolbar container under the name that the bindings including it use; ToolbarContainerBinding
 * is its one concrete form. Exposes the included toolbar under each name its callers read.
 */
public abstract class BottomBarBinding implements ViewBinding {
  @NonNull
  public final ToolbarBinding2 toolbarLayout;

  @NonNull
  public final ToolbarBinding2 header;

  @NonNull
  public final ToolbarBinding2 toolbarInclude;

  @NonNull
  public final ToolbarBinding2 empty;

  protected BottomBarBinding(@NonNull ToolbarBinding2 includedToolbar) {
    this.toolbarLayout = includedToolbar;
    this.header = includedToolbar;
    this.toolbarInclude = includedToolbar;
    this.empty = includedToolbar;
  }

  /** The included toolbar binding, read as includedBinding. */
  @NonNull
  public ToolbarBinding2 getIncludedBinding() {
    return toolbarLayout;
  }

  /** The included toolbar binding, read as toolbar. */
  @NonNull
  public ToolbarBinding2 getToolbar() {
    return toolbarLayout;
  }

  /**
   * Binds the toolbar container whose root is rootView.
   */
  @NonNull
  public static BottomBarBinding bind(@NonNull View rootView) {
    return ToolbarContainerBinding.bind(rootView);
  }
}
