package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvinix.lorvinix.R;

/**
 * Binds the toolbar of a list screen; the included toolbar is its only view.
 */
public final class ListScreenToolbarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ToolbarBinding2 toolbarBinding;

  /** The same view under the name its callers read. */
  @NonNull
  public final ToolbarBinding2 toolbarContainer;

  /** The same view under the name its callers read. */
  @NonNull
  public final ToolbarBinding2 toolbarLayout;

  /** The same view under the name its callers read. */
  @NonNull
  public final ToolbarBinding2 includedBinding;

  public ListScreenToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarBinding2 toolbarBinding) {
    this.rootView = rootView;
    this.toolbarBinding = toolbarBinding;
    this.toolbarContainer = this.toolbarBinding;
    this.toolbarLayout = this.toolbarBinding;
    this.includedBinding = this.toolbarBinding;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Looks up each view by id; throws NullPointerException naming the first one that is absent.
   */
  @NonNull
  public static ListScreenToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in ctor order; the first absent view breaks out to the throw below.
    missingId: {
      id = R.id.toolbarBinding;
      View toolbarBinding = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBinding == null) {
        break missingId;
      }
      ToolbarBinding2 binding_toolbarBinding = ToolbarBinding2.bind(toolbarBinding);

      return new ListScreenToolbarBinding((LinearLayout) rootView, binding_toolbarBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
