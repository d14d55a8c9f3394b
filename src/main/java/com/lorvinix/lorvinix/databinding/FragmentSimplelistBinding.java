package com.lorvinix.lorvinix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.binding.FragmentSimplelistRefreshBinding;
import app.binding.ToolbarBinding;
import com.lorvinix.lorvinix.R;

/**
 * Holds the views of its layout that callers use, one final field each; getRoot returns the root
 * view.
 */
public final class FragmentSimplelistBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ToolbarBinding footerBinding;

  @NonNull
  public final FragmentSimplelistRefreshBinding refreshBinding;

  public FragmentSimplelistBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarBinding footerBinding,
      @NonNull FragmentSimplelistRefreshBinding refreshBinding) {
    this.rootView = rootView;
    this.footerBinding = footerBinding;
    this.refreshBinding = refreshBinding;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and, when attachToParent is set, adds it to parent before binding.
   */
  @NonNull
  public static FragmentSimplelistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_simplelist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; throws NullPointerException naming the first one that is absent.
   */
  @NonNull
  public static FragmentSimplelistBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in ctor order; the first absent view breaks out to the throw below.
    missingId: {
      id = R.id.footerBinding;
      View footerBinding = ViewBindings.findChildViewById(rootView, id);
      if (footerBinding == null) {
        break missingId;
      }
      ToolbarBinding binding_footerBinding = ToolbarBinding.bind(footerBinding);

      id = R.id.refreshBinding;
      View refreshBinding = ViewBindings.findChildViewById(rootView, id);
      if (refreshBinding == null) {
        break missingId;
      }
      FragmentSimplelistRefreshBinding binding_refreshBinding = FragmentSimplelistRefreshBinding.bind(refreshBinding);

      return new FragmentSimplelistBinding((LinearLayout) rootView, binding_footerBinding,
          binding_refreshBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
