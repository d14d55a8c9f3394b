package com.lorvinix.lorvinix.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.lorvinix.lorvinix.R;

/**
 * Binds the list of comments with its retry control.
 */
public final class VenueCommentListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView commentItemsRecyclerView;

  @NonNull
  public final MaterialButton commentRetry;

  public VenueCommentListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView commentItemsRecyclerView, @NonNull MaterialButton commentRetry) {
    this.rootView = rootView;
    this.commentItemsRecyclerView = commentItemsRecyclerView;
    this.commentRetry = commentRetry;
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
  public static VenueCommentListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in ctor order; the first absent view breaks out to the throw below.
    missingId: {
      id = R.id.commentItemsRecyclerView;
      RecyclerView commentItemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (commentItemsRecyclerView == null) {
        break missingId;
      }

      id = R.id.commentRetry;
      MaterialButton commentRetry = ViewBindings.findChildViewById(rootView, id);
      if (commentRetry == null) {
        break missingId;
      }

      return new VenueCommentListBinding((FrameLayout) rootView, commentItemsRecyclerView,
          commentRetry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
