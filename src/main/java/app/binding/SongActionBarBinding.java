/*
 * Holds the action bar under a song: comment and like buttons from the app's own widgets, plus
 * share and more icons as plain ImageViews. The constructor stores them as given; there is no
 * lookup code here.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.lorvinix.view.widget.CommentButton;
import com.lorvinix.lorvinix.view.widget.LikeButton;

public final class SongActionBarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CommentButton btnComment;

  @NonNull
  public final LikeButton btnLike;

  /**
   * btnShare and ivMore are both ImageViews; the type, not the prefix, decides which methods
   * apply.
   */
  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final ImageView ivMore;

  public SongActionBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommentButton btnComment, @NonNull LikeButton btnLike, @NonNull ImageView btnShare,
      @NonNull ImageView ivMore) {
    this.rootView = rootView;
    this.btnComment = btnComment;
    this.btnLike = btnLike;
    this.btnShare = btnShare;
    this.ivMore = ivMore;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
