/*
 * Bundles a LinearLayout root, two widgets and three bindings of included layouts into final
 * fields. It has no inflate or bind, so the caller builds each nested binding and finds each
 * widget before calling the constructor.
 */
package com.lorvinix.lorvinix.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.binding.ConstraintRecyclerEmptyBinding;
import app.binding.EmptyListBinding;
import app.binding.StudioListBinding;
import com.google.android.material.tabs.TabLayout;
import com.lorvinix.lorvinix.view.widget.StudioTopNavigation;

/**
 * Holds the views of its layout that callers use, one final field each; getRoot returns the root
 * view.
 */
public final class FragmentStudioMusicBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintRecyclerEmptyBinding headerView;

  @NonNull
  public final EmptyListBinding contentView;

  @NonNull
  public final StudioListBinding footerView;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final StudioTopNavigation topNavigation;

  /**
   * Stores the arguments without checks; the NonNull marks are lint hints, and a null slips
   * through to the first use of that field.
   */
  public FragmentStudioMusicBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintRecyclerEmptyBinding headerView, @NonNull EmptyListBinding contentView,
      @NonNull StudioListBinding footerView, @NonNull TabLayout tabs,
      @NonNull StudioTopNavigation topNavigation) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.contentView = contentView;
    this.footerView = footerView;
    this.tabs = tabs;
    this.topNavigation = topNavigation;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
