/*
 * Wraps a FrameLayout card root with its action button, drawee image and title text, all supplied
 * by the caller because the class has no inflate or bind; getRoot returns the root typed as View.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;

public final class ImageCardBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final SimpleDraweeView imageView;

  @NonNull
  public final TextView titleText;

  /**
   * Stores the arguments as given, with no lookup and no null check.
   */
  public ImageCardBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton actionButton,
      @NonNull SimpleDraweeView imageView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.imageView = imageView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
