/*
 * Binds a list screen made of a toolbar, a swipe-refresh wrapper, a recycler, an included empty
 * view and a floating button. inflate builds the tree from R.layout.fragment_feed_list and hands
 * its root to bind. bind looks each id up beneath that root in constructor order and stops at the
 * first one missing with a NullPointerException naming it. The empty-view include is wrapped in
 * its own EmptyRootBinding before the button is looked up.
 */
package com.lorvinix.lorvinix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.binding.EmptyRootBinding;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lorvinix.lorvinix.R;

/**
 * Holds the views of its layout that callers use, one final field each; getRoot returns the root
 * view.
 */
public final class FragmentFeedListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar fragmentCommentAppbar;

  @NonNull
  public final SwipeRefreshLayout commentSwipeRefresh;

  @NonNull
  public final RecyclerView commentRecyclerview;

  /**
   * A nested binding, so callers reach the empty view's children through its fields and the
   * included root through its getRoot.
   */
  @NonNull
  public final EmptyRootBinding commentEmptyView;

  @NonNull
  public final FloatingActionButton commentSendButton;

  public FragmentFeedListBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialToolbar fragmentCommentAppbar,
      @NonNull SwipeRefreshLayout commentSwipeRefresh, @NonNull RecyclerView commentRecyclerview,
      @NonNull EmptyRootBinding commentEmptyView, @NonNull FloatingActionButton commentSendButton) {
    this.rootView = rootView;
    this.fragmentCommentAppbar = fragmentCommentAppbar;
    this.commentSwipeRefresh = commentSwipeRefresh;
    this.commentRecyclerview = commentRecyclerview;
    this.commentEmptyView = commentEmptyView;
    this.commentSendButton = commentSendButton;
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
  public static FragmentFeedListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attach is always false here, so the inflater returns the root itself; parent, if given, only
    // supplies layout params for it.
    View root = inflater.inflate(R.layout.fragment_feed_list, parent, false);
    // A true flag with a null parent fails at addView, before any binding exists.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; throws NullPointerException naming the first one that is absent.
   */
  @NonNull
  public static FragmentFeedListBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup; after a break, it is the one the error message names.
    int id;
    // Lookups run in ctor order; the first absent view breaks out to the throw below.
    missingId: {
      id = R.id.fragmentCommentAppbar;
      MaterialToolbar fragmentCommentAppbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCommentAppbar == null) {
        break missingId;
      }

      id = R.id.commentSwipeRefresh;
      SwipeRefreshLayout commentSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (commentSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.commentRecyclerview;
      RecyclerView commentRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (commentRecyclerview == null) {
        break missingId;
      }

      // Found as a plain View, since the include gets its type only from the bind call below.
      id = R.id.commentEmptyView;
      View commentEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (commentEmptyView == null) {
        break missingId;
      }
      // Any exception from EmptyRootBinding.bind escapes here, ahead of the commentSendButton
      // lookup.
      EmptyRootBinding binding_commentEmptyView = EmptyRootBinding.bind(commentEmptyView);

      id = R.id.commentSendButton;
      FloatingActionButton commentSendButton = ViewBindings.findChildViewById(rootView, id);
      if (commentSendButton == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root throws
      // ClassCastException here.
      return new FragmentFeedListBinding((LinearLayout) rootView, fragmentCommentAppbar,
          commentSwipeRefresh, commentRecyclerview, binding_commentEmptyView, commentSendButton);
    }
    // Turns the failed int id into its package:type/entry name; for example, a missing
    // commentSendButton gives a message ending in id/commentSendButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
