/*
 * Groups the views of an app bar: cover, song title, artist name, an action button and a
 * count-down-complete overlay with its title, background and close button. Unlike the other
 * bindings in this package it has no inflate or bind, so the caller looks up each view and passes
 * it to the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of its layout that callers use, one final field each; getRoot returns the root
 * view.
 */
public final class AppBarBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView completeTitle;

  @NonNull
  public final SimpleDraweeView countDownCompleteBackground;

  @NonNull
  public final ImageView countDownCompleteClose;

  @NonNull
  public final SimpleDraweeView coverImage;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final TextView songTitle;

  @NonNull
  public final TextView artistName;

  public AppBarBinding(@NonNull RelativeLayout rootView, @NonNull TextView completeTitle,
      @NonNull SimpleDraweeView countDownCompleteBackground,
      @NonNull ImageView countDownCompleteClose, @NonNull SimpleDraweeView coverImage,
      @NonNull MaterialButton actionButton, @NonNull TextView songTitle,
      @NonNull TextView artistName) {
    this.rootView = rootView;
    this.completeTitle = completeTitle;
    this.countDownCompleteBackground = countDownCompleteBackground;
    this.countDownCompleteClose = countDownCompleteClose;
    this.coverImage = coverImage;
    this.actionButton = actionButton;
    this.songTitle = songTitle;
    this.artistName = artistName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // The RelativeLayout passed in, which is the view to add to a parent or set as content.
    return rootView;
  }
}
