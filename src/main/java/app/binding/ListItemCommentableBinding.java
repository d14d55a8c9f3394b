/*
 * Bundles the views of one comment list row so callers reach each one as a field: the root
 * ConstraintLayout, two drawee images, the title and like-count texts, a play button and a
 * UserNickName poster view. The constructor stores every argument unchanged, and getRoot hands
 * back rootView.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.lorvinix.lorvinix.view.widget.UserNickName;

/**
 * Holds the views of its layout that callers use, one final field each; getRoot returns the root
 * view.
 */
public final class ListItemCommentableBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This and commentImage are separate fields of the same type, so swapping those two constructor
   * arguments still compiles and quietly mixes up the images.
   */
  @NonNull
  public final SimpleDraweeView playableItemBlurImageView;

  @NonNull
  public final SimpleDraweeView commentImage;

  @NonNull
  public final TextView commentTitle;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final MaterialButton playButton;

  @NonNull
  public final UserNickName commentPoster;

  /**
   * Each argument goes to the field of the same name; rootView is what getRoot later returns, so
   * it must be the row's outer layout.
   */
  public ListItemCommentableBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView playableItemBlurImageView, @NonNull SimpleDraweeView commentImage,
      @NonNull TextView commentTitle, @NonNull TextView likeCount,
      @NonNull MaterialButton playButton, @NonNull UserNickName commentPoster) {
    this.rootView = rootView;
    this.playableItemBlurImageView = playableItemBlurImageView;
    this.commentImage = commentImage;
    this.commentTitle = commentTitle;
    this.likeCount = likeCount;
    this.playButton = playButton;
    this.commentPoster = commentPoster;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
