/*
 * Holds references to a media card under a plain View root, with remote-image views, a button, a
 * divider and two text views. Each view except the divider is exposed under two field names.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;

public final class ViewDraweeBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final SimpleDraweeView avatar;

  @NonNull
  public final View divider;

  @NonNull
  public final SimpleDraweeView cover;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final TextView caption;
  @NonNull
  public final TextView artistName;

  @NonNull
  public final SimpleDraweeView blurBackground;

  @NonNull
  public final MaterialButton playBtn;

  @NonNull
  public final TextView songName;


  /**
   * Six views fill ten fields. badge becomes label and artistName, cover becomes avatar and
   * blurBackground, info becomes button and playBtn, and title becomes caption and songName. The
   * user view becomes cover, and top becomes divider. The two remote-image arguments share a type,
   * so swapping cover and user would still compile.
   */
  public ViewDraweeBinding(@NonNull View rootView, @NonNull TextView badge,
      @NonNull SimpleDraweeView cover, @NonNull View top, @NonNull SimpleDraweeView user,
      @NonNull MaterialButton info, @NonNull TextView title) {
    this.rootView = rootView;
    this.label = badge;
    this.avatar = cover;
    this.divider = top;
    this.cover = user;
    this.button = info;
    this.caption = title;
    this.artistName = badge;
    this.blurBackground = cover;
    this.playBtn = info;
    this.songName = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
