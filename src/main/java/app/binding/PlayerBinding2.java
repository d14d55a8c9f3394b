/*
 * Holds typed references to a player screen: album, user and banner images, a play/pause button, a
 * waveform view, texts, share and show-more buttons, a toolbar and the containers around them.
 * Nothing here inflates or looks up views. Whoever builds the binding must pass all sixteen views
 * plus the ConstraintLayout root, in constructor order. The constructor stores each argument in
 * the field of the same name.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.lorvinix.lorvinix.view.widget.NewWaveformView;

public final class PlayerBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * albumImage, userImage and vBanner are all Fresco SimpleDraweeViews, so images are set on them
   * by URI rather than by bitmap.
   */
  @NonNull
  public final SimpleDraweeView albumImage;

  /**
   * btnPlayPause is an ImageButton, while vShare, vShowMore and myRecordDizhi are MaterialButtons,
   * so icon and text setters differ between them.
   */
  @NonNull
  public final ImageButton btnPlayPause;

  /**
   * Typed as plain View, so only generic view calls such as visibility apply to it.
   */
  @NonNull
  public final View dividerDescriptive;

  @NonNull
  public final ImageView ivDizhiIcon;

  @NonNull
  public final TextView nameDizhi;

  @NonNull
  public final MaterialButton myRecordDizhi;

  @NonNull
  public final TextView songInfo;

  @NonNull
  public final SimpleDraweeView userImage;

  @NonNull
  public final SimpleDraweeView vBanner;

  /**
   * vCard is a ConstraintLayout of its own, a different object from rootView.
   */
  @NonNull
  public final ConstraintLayout vCard;

  @NonNull
  public final TextView vDescription;

  @NonNull
  public final RelativeLayout vFooter;

  @NonNull
  public final MaterialButton vShare;

  @NonNull
  public final MaterialButton vShowMore;

  @NonNull
  public final MaterialToolbar vToolbar;

  @NonNull
  public final NewWaveformView waveformView;

  public PlayerBinding2(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView albumImage, @NonNull ImageButton btnPlayPause,
      @NonNull View dividerDescriptive, @NonNull ImageView ivDizhiIcon,
      @NonNull TextView nameDizhi, @NonNull MaterialButton myRecordDizhi,
      @NonNull TextView songInfo, @NonNull SimpleDraweeView userImage,
      @NonNull SimpleDraweeView vBanner, @NonNull ConstraintLayout vCard,
      @NonNull TextView vDescription, @NonNull RelativeLayout vFooter,
      @NonNull MaterialButton vShare, @NonNull MaterialButton vShowMore,
      @NonNull MaterialToolbar vToolbar, @NonNull NewWaveformView waveformView) {
    this.rootView = rootView;
    this.albumImage = albumImage;
    this.btnPlayPause = btnPlayPause;
    this.dividerDescriptive = dividerDescriptive;
    this.ivDizhiIcon = ivDizhiIcon;
    this.nameDizhi = nameDizhi;
    this.myRecordDizhi = myRecordDizhi;
    this.songInfo = songInfo;
    this.userImage = userImage;
    this.vBanner = vBanner;
    this.vCard = vCard;
    this.vDescription = vDescription;
    this.vFooter = vFooter;
    this.vShare = vShare;
    this.vShowMore = vShowMore;
    this.vToolbar = vToolbar;
    this.waveformView = waveformView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
