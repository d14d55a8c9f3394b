/*
 * Holds the player control panel's views as final fields set only by the constructor. There is no
 * inflate or bind here, so an instance exists only where a caller already has every view in hand.
 * getRoot returns the ConstraintLayout root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of its layout that callers use, one final field each; getRoot returns the root
 * view.
 */
public final class FragmentPlayerControlPanelBinding implements ViewBinding {
  /**
   * The view getRoot returns; it is the first constructor argument.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView addToPlaylistButton;

  @NonNull
  public final MaterialButton playerClap;

  @NonNull
  public final ImageView returnButton;

  @NonNull
  public final TextView showCommentFragmentBtn;

  /**
   * A Fresco SimpleDraweeView, so callers can load an image into it by URI.
   */
  @NonNull
  public final SimpleDraweeView smallAlbumArt;

  @NonNull
  public final TextView currentTimeTv;

  @NonNull
  public final TextView totalTimeTv;

  /**
   * likeButton, playerClap, moreButton and venueTipTextView are MaterialButtons, while the other
   * controls, such as playBtn and nextButton, are plain ImageViews.
   */
  @NonNull
  public final MaterialButton likeButton;

  @NonNull
  public final ProgressBar playerLoadingSpinner;

  @NonNull
  public final ImageView nextButton;

  @NonNull
  public final MaterialButton moreButton;

  @NonNull
  public final ImageView previousButton;

  @NonNull
  public final ImageView playBtn;

  /**
   * A SeekBar, so callers read and set its position through the standard SeekBar progress API.
   */
  @NonNull
  public final SeekBar playerSeekbar;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final TextView artistName;

  @NonNull
  public final ImageView playerTimerImage;

  @NonNull
  public final TextView sleepTimerTextView;

  @NonNull
  public final TextView songName;

  @NonNull
  public final FrameLayout venueTipLayout;

  @NonNull
  public final MaterialButton venueTipTextView;

  /**
   * Argument order matters: many neighbours share a type (ImageView, TextView, MaterialButton), so
   * a swapped pair still compiles and binds the wrong view.
   */
  public FragmentPlayerControlPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addToPlaylistButton, @NonNull MaterialButton playerClap,
      @NonNull ImageView returnButton, @NonNull TextView showCommentFragmentBtn,
      @NonNull SimpleDraweeView smallAlbumArt, @NonNull TextView currentTimeTv,
      @NonNull TextView totalTimeTv, @NonNull MaterialButton likeButton,
      @NonNull ProgressBar playerLoadingSpinner, @NonNull ImageView nextButton,
      @NonNull MaterialButton moreButton, @NonNull ImageView previousButton,
      @NonNull ImageView playBtn, @NonNull SeekBar playerSeekbar, @NonNull ImageView shareButton,
      @NonNull TextView artistName, @NonNull ImageView playerTimerImage,
      @NonNull TextView sleepTimerTextView, @NonNull TextView songName,
      @NonNull ConstraintLayout rootView_, @NonNull FrameLayout venueTipLayout,
      @NonNull MaterialButton venueTipTextView) {
    this.rootView = rootView;
    this.addToPlaylistButton = addToPlaylistButton;
    this.playerClap = playerClap;
    this.returnButton = returnButton;
    this.showCommentFragmentBtn = showCommentFragmentBtn;
    this.smallAlbumArt = smallAlbumArt;
    this.currentTimeTv = currentTimeTv;
    this.totalTimeTv = totalTimeTv;
    this.likeButton = likeButton;
    this.playerLoadingSpinner = playerLoadingSpinner;
    this.nextButton = nextButton;
    this.moreButton = moreButton;
    this.previousButton = previousButton;
    this.playBtn = playBtn;
    this.playerSeekbar = playerSeekbar;
    this.shareButton = shareButton;
    this.artistName = artistName;
    this.playerTimerImage = playerTimerImage;
    this.sleepTimerTextView = sleepTimerTextView;
    this.songName = songName;
    this.venueTipLayout = venueTipLayout;
    this.venueTipTextView = venueTipTextView;
  }

  /**
   * Satisfies ViewBinding by returning the root passed first to the constructor.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
