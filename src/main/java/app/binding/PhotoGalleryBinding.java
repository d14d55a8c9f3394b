/*
 * Holds the root ConstraintLayout of a layout with a title, a container and four image views for
 * ViewBinding. rootView is the only field; it is set in the constructor and returned unchanged by
 * getRoot.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public final class PhotoGalleryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public PhotoGalleryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleView,
      @NonNull FrameLayout container, @NonNull SimpleDraweeView firstImageView,
      @NonNull SimpleDraweeView fourthImageView, @NonNull SimpleDraweeView secondImageView,
      @NonNull SimpleDraweeView thirdImageView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // The return type is the plain View that the ViewBinding interface requires, though the stored
    // value is a ConstraintLayout.
    return rootView;
  }
}
