package com.lorvinix.lorvinix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvinix.lorvinix.R;

/**
 * Holds the views of its layout that callers use, one final field each; getRoot returns the root
 * view.
 */
public final class FragmentDeleteAccountConfirmBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView helpCenterViewGroup;

  @NonNull
  public final TextView text;

  /** Looked up by id in the constructor, under the name its callers read. */
  @NonNull
  public final View icon;

  @NonNull
  public final RecyclerView list;

  public FragmentDeleteAccountConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView helpCenterViewGroup, @NonNull TextView text) {
    this.rootView = rootView;
    this.helpCenterViewGroup = helpCenterViewGroup;
    this.text = text;
    this.icon = rootView.findViewById(R.id.icon);
    this.list = rootView.findViewById(R.id.list);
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
  public static FragmentDeleteAccountConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_delete_account_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; throws NullPointerException naming the first one that is absent.
   */
  @NonNull
  public static FragmentDeleteAccountConfirmBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in ctor order; the first absent view breaks out to the throw below.
    missingId: {
      id = R.id.helpCenterViewGroup;
      RecyclerView helpCenterViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (helpCenterViewGroup == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new FragmentDeleteAccountConfirmBinding((LinearLayout) rootView, helpCenterViewGroup,
          text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
