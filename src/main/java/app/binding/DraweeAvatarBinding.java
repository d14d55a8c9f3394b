package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;

public final class DraweeAvatarBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final SimpleDraweeView avatarImage;

  @NonNull public final MaterialButton button;

  @NonNull public final ConstraintLayout container;

  @NonNull public final ImageView imageBottom;

  @NonNull public final ImageView imageTop;

  @NonNull public final ProgressBar progressBar;

  /**
   * progressBar comes right after rootView. rootView and container are both ConstraintLayout, and
   * imageTop and imageBottom are both ImageView. Swapping either pair compiles but wires the wrong
   * view.
   */
  public DraweeAvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull SimpleDraweeView avatarImage,
      @NonNull ImageView imageTop, @NonNull ImageView imageBottom,
      @NonNull MaterialButton button, @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.button = button;
    this.container = container;
    this.imageBottom = imageBottom;
    this.imageTop = imageTop;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
