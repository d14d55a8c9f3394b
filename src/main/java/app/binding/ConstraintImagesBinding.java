/*
 * Holds references to a constraint-layout row with two text views, an image and two plain views.
 * The caller must find the views and pass them to the constructor, because no lookup method is
 * provided here.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintImagesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView image;

  @NonNull
  public final View separator;

  /**
   * Arguments are stored under new names: actionLabel becomes title, actionText becomes subtitle,
   * imageAction becomes divider, and textTitle becomes separator. The same type appears more than
   * once in the list, so the order of the arguments decides which view each field holds.
   */
  public ConstraintImagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionLabel, @NonNull TextView actionText, @NonNull View imageAction,
      @NonNull ImageView image, @NonNull View textTitle) {
    this.rootView = rootView;
    this.title = actionLabel;
    this.subtitle = actionText;
    this.divider = imageAction;
    this.image = image;
    this.separator = textTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
