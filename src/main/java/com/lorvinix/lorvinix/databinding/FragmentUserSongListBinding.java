/*
 * Stores a LinearLayout root, a recycler view, a swipe-refresh layout and a nested binding, each
 * supplied by the caller, and hands the root back from getRoot.
 */
package com.lorvinix.lorvinix.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import app.binding.ToolbarContainerBinding;

/**
 * Holds the views of its layout that callers use, one final field each; getRoot returns the root
 * view.
 */
public final class FragmentUserSongListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView mainRecyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * A nested binding object rather than a view; its views are reached through it.
   */
  @NonNull
  public final ToolbarContainerBinding emptyBinding;

  /**
   * Arguments are stored as given, with no lookup or null check here; the NonNull annotations only
   * state what callers are expected to pass.
   */
  public FragmentUserSongListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mainRecyclerView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull ToolbarContainerBinding emptyBinding) {
    this.rootView = rootView;
    this.mainRecyclerView = mainRecyclerView;
    this.refreshLayout = refreshLayout;
    this.emptyBinding = emptyBinding;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
