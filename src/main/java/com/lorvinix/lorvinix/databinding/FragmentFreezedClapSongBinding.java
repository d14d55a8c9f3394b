package com.lorvinix.lorvinix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.binding.FragmentFreezedClapSongFooterBinding;
import app.binding.ToolbarBinding;
import com.lorvinix.lorvinix.R;
import com.lorvinix.lorvinix.utils.ui_component.DataListView;

/**
 * Holds the views of its layout that callers use, one final field each; getRoot returns the root
 * view.
 */
public final class FragmentFreezedClapSongBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final DataListView dlvFreezedSongList;

  @NonNull
  public final ToolbarBinding headerBinding;

  @NonNull
  public final FragmentFreezedClapSongFooterBinding footerBinding;

  public FragmentFreezedClapSongBinding(@NonNull LinearLayout rootView,
      @NonNull DataListView dlvFreezedSongList, @NonNull ToolbarBinding headerBinding,
      @NonNull FragmentFreezedClapSongFooterBinding footerBinding) {
    this.rootView = rootView;
    this.dlvFreezedSongList = dlvFreezedSongList;
    this.headerBinding = headerBinding;
    this.footerBinding = footerBinding;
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
  public static FragmentFreezedClapSongBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_freezed_clap_song, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; throws NullPointerException naming the first one that is absent.
   */
  @NonNull
  public static FragmentFreezedClapSongBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in ctor order; the first absent view breaks out to the throw below.
    missingId: {
      id = R.id.dlvFreezedSongList;
      DataListView dlvFreezedSongList = ViewBindings.findChildViewById(rootView, id);
      if (dlvFreezedSongList == null) {
        break missingId;
      }

      id = R.id.headerBinding;
      View headerBinding = ViewBindings.findChildViewById(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }
      ToolbarBinding binding_headerBinding = ToolbarBinding.bind(headerBinding);

      id = R.id.footerBinding;
      View footerBinding = ViewBindings.findChildViewById(rootView, id);
      if (footerBinding == null) {
        break missingId;
      }
      FragmentFreezedClapSongFooterBinding binding_footerBinding = FragmentFreezedClapSongFooterBinding.bind(footerBinding);

      return new FragmentFreezedClapSongBinding((LinearLayout) rootView, dlvFreezedSongList,
          binding_headerBinding, binding_footerBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
