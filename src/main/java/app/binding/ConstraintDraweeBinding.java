/*
 * Holds typed references to a constraint-layout row that has two images, a remote-image view, a
 * button and three text views, so callers reach them without id lookups. The caller must find the
 * views and pass them to the constructor, because no bind or inflate method is provided here;
 * getRoot returns the layout itself.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;

public final class ConstraintDraweeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final SimpleDraweeView avatar;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView caption;

  /**
   * Each argument is stored under a different name: arrow becomes icon, clear becomes badge, image
   * becomes avatar, origin becomes button, and text, textOne and textTwo become title, subtitle
   * and caption. The two ImageViews and the three TextViews share a type, so swapping their
   * positions still compiles but binds the wrong views.
   */
  public ConstraintDraweeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow,
      @NonNull ImageView clear, @NonNull SimpleDraweeView image, @NonNull MaterialButton origin,
      @NonNull TextView text, @NonNull TextView textOne, @NonNull TextView textTwo) {
    this.rootView = rootView;
    this.icon = arrow;
    this.badge = clear;
    this.avatar = image;
    this.button = origin;
    this.title = text;
    this.subtitle = textOne;
    this.caption = textTwo;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
