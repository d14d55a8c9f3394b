/*
 * Holds typed references to the views of a layout whose root is a LinearLayout, with two buttons,
 * a close icon, an image and two text views. Callers build it with already-found views and read
 * the public final fields.
 */
package app.view.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;

public final class LinearLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final SimpleDraweeView imageview;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  /**
   * The arguments are positional: btnActivity becomes primaryButton, btnAddPodcast becomes
   * secondaryButton, ivCardCover becomes closeButton, ivPodcastCover becomes imageview,
   * tvEmptyView becomes message and tvHint becomes title.
   */
  public LinearLayoutBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnActivity,
      @NonNull MaterialButton btnAddPodcast, @NonNull ImageView ivCardCover,
      @NonNull SimpleDraweeView ivPodcastCover, @NonNull TextView tvEmptyView,
      @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.primaryButton = btnActivity;
    this.secondaryButton = btnAddPodcast;
    this.closeButton = ivCardCover;
    this.imageview = ivPodcastCover;
    this.message = tvEmptyView;
    this.title = tvHint;
  }

  @NonNull
  @Override
  public final View getRoot() {
    // Returns the LinearLayout passed to the constructor, which the caller attaches or sets as
    // content.
    return rootView;
  }
}
