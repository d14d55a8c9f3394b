/*
 * Binds the mine list page layout. inflate builds the view tree without letting the inflater
 * attach it, adds it to parent only on request, then hands the root to bind. bind finds six child
 * views by id in a fixed order, stops at the first one missing and throws with that id's resource
 * name, and otherwise builds the binding with the root cast to LinearLayout. The object only holds
 * view references and keeps no other state.
 */
package com.lorvinix.lorvinix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvinix.lorvinix.R;
import com.lorvinix.lorvinix.view.widget.SVSwipeRefreshLayout;
import com.lorvinix.lorvinix.view.widget.empty.DefaultEmpty;
import com.lorvinix.lorvinix.view.widget.empty.DefaultFault;

/**
 * Holds the views of its layout that callers use, one final field each; getRoot returns the root
 * view.
 */
public final class FragmentMineListPageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final DefaultEmpty emptyLayout;

  @NonNull
  public final DefaultFault errorLayout;

  @NonNull
  public final ProgressBar retryProgress;

  @NonNull
  public final SVSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView songList;

  @NonNull
  public final Toolbar toolbar;

  /**
   * bind passes the same view here as for swipeRefreshLayout, so both fields refer to one object
   * whenever the binding comes from bind.
   */
  @NonNull
  public final SVSwipeRefreshLayout refreshLayout;

  public FragmentMineListPageBinding(@NonNull LinearLayout rootView,
      @NonNull DefaultEmpty emptyLayout, @NonNull DefaultFault errorLayout,
      @NonNull ProgressBar retryProgress, @NonNull SVSwipeRefreshLayout swipeRefreshLayout,
      @NonNull RecyclerView songList, @NonNull Toolbar toolbar,
      @NonNull SVSwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.errorLayout = errorLayout;
    this.retryProgress = retryProgress;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.songList = songList;
    this.toolbar = toolbar;
    this.refreshLayout = refreshLayout;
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
  public static FragmentMineListPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach false lets the inflater take layout parameters from parent
    // without adding the root, so the attach step below stays under this method's control.
    View root = inflater.inflate(R.layout.fragment_mine_list_page, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; throws NullPointerException naming the first one that is absent.
   */
  @NonNull
  public static FragmentMineListPageBinding bind(@NonNull View rootView) {
    // Holds the last id tried, so after a break it names the view that was not found; for example,
    // with emptyLayout and errorLayout present but retryProgress absent, the message names
    // retryProgress.
    int id;
    // Lookups run in ctor order; the first absent view breaks out to the throw below.
    missingId: {
      id = R.id.emptyLayout;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when no view has the id.
      DefaultEmpty emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      DefaultFault errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.retryProgress;
      ProgressBar retryProgress = ViewBindings.findChildViewById(rootView, id);
      if (retryProgress == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SVSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.songList;
      RecyclerView songList = ViewBindings.findChildViewById(rootView, id);
      if (songList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The page has one refresh layout; refreshLayout is its name in MyLikesFragment.
      return new FragmentMineListPageBinding((LinearLayout) rootView, emptyLayout, errorLayout,
          retryProgress, swipeRefreshLayout, songList, toolbar, swipeRefreshLayout);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
