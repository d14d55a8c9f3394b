package com.lorvinix.lorvinix.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.binding.ToolbarContainerBinding;
import com.lorvinix.lorvinix.R;

/**
 * Binds the error page of a venue activity page, which keeps its own toolbar.
 */
public final class VenueErrorPageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ToolbarContainerBinding toolbarLayout;

  public VenueErrorPageBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarContainerBinding toolbarLayout) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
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
  public static VenueErrorPageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in ctor order; the first absent view breaks out to the throw below.
    missingId: {
      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarContainerBinding binding_toolbarLayout = ToolbarContainerBinding.bind(toolbarLayout);

      return new VenueErrorPageBinding((LinearLayout) rootView, binding_toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
