package com.lorvinix.lorvinix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.binding.ToolbarContainerBinding;
import com.lorvinix.lorvinix.R;
import com.lorvinix.lorvinix.view.widget.EditingInputContentSwitch;

/**
 * Holds the views of its layout that callers use, one final field each; getRoot returns the root
 * view.
 */
public final class FragmentNightModeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ToolbarContainerBinding header;

  @NonNull
  public final EditingInputContentSwitch emailSwitch;

  @NonNull
  public final EditingInputContentSwitch phoneSwitch;

  public FragmentNightModeBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarContainerBinding header, @NonNull EditingInputContentSwitch emailSwitch,
      @NonNull EditingInputContentSwitch phoneSwitch) {
    this.rootView = rootView;
    this.header = header;
    this.emailSwitch = emailSwitch;
    this.phoneSwitch = phoneSwitch;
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
  public static FragmentNightModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_night_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; throws NullPointerException naming the first one that is absent.
   */
  @NonNull
  public static FragmentNightModeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in ctor order; the first absent view breaks out to the throw below.
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      ToolbarContainerBinding binding_header = ToolbarContainerBinding.bind(header);

      id = R.id.emailSwitch;
      EditingInputContentSwitch emailSwitch = ViewBindings.findChildViewById(rootView, id);
      if (emailSwitch == null) {
        break missingId;
      }

      id = R.id.phoneSwitch;
      EditingInputContentSwitch phoneSwitch = ViewBindings.findChildViewById(rootView, id);
      if (phoneSwitch == null) {
        break missingId;
      }

      return new FragmentNightModeBinding((LinearLayout) rootView, binding_header, emailSwitch,
          phoneSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
