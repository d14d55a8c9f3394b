package com.lorvinix.lorvinix.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.lorvinix.lorvinix.R;
import com.lorvinix.lorvinix.view.widget.ListHead;

/**
 * Binds the comment section of a venue activity page: the comment list, the comment box with the
 * user's avatar and the buttons that open all comments.
 */
public final class VenueCommentsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final VenueCommentListBinding commentList;

  @NonNull
  public final SimpleDraweeView userAvatar;

  @NonNull
  public final LinearLayout sendCommentSection;

  @NonNull
  public final MaterialButton moreCommentBtn;

  @NonNull
  public final MaterialButton showAllCommentsBtn;

  /** Looked up by id in the constructor, under the name its callers read. */
  @NonNull
  public final ListHead commentsHead;

  public VenueCommentsBinding(@NonNull LinearLayout rootView,
      @NonNull VenueCommentListBinding commentList, @NonNull SimpleDraweeView userAvatar,
      @NonNull LinearLayout sendCommentSection, @NonNull MaterialButton moreCommentBtn,
      @NonNull MaterialButton showAllCommentsBtn) {
    this.rootView = rootView;
    this.commentList = commentList;
    this.userAvatar = userAvatar;
    this.sendCommentSection = sendCommentSection;
    this.moreCommentBtn = moreCommentBtn;
    this.showAllCommentsBtn = showAllCommentsBtn;
    this.commentsHead = rootView.findViewById(R.id.commentsHead);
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
  public static VenueCommentsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in ctor order; the first absent view breaks out to the throw below.
    missingId: {
      id = R.id.commentList;
      View commentList = ViewBindings.findChildViewById(rootView, id);
      if (commentList == null) {
        break missingId;
      }
      VenueCommentListBinding binding_commentList = VenueCommentListBinding.bind(commentList);

      id = R.id.userAvatar;
      SimpleDraweeView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.sendCommentSection;
      LinearLayout sendCommentSection = ViewBindings.findChildViewById(rootView, id);
      if (sendCommentSection == null) {
        break missingId;
      }

      id = R.id.moreCommentBtn;
      MaterialButton moreCommentBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreCommentBtn == null) {
        break missingId;
      }

      id = R.id.showAllCommentsBtn;
      MaterialButton showAllCommentsBtn = ViewBindings.findChildViewById(rootView, id);
      if (showAllCommentsBtn == null) {
        break missingId;
      }

      return new VenueCommentsBinding((LinearLayout) rootView, binding_commentList, userAvatar,
          sendCommentSection, moreCommentBtn, showAllCommentsBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
