/*
 * Holds a card layout's three text lines, a Drawee image and a button under a ConstraintLayout
 * root, and does no lookup of its own. The constructor takes the three TextViews first, top to
 * bottom, and the root only fourth.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;

public final class DraweeProfileCardBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final MaterialButton button;

  @NonNull public final SimpleDraweeView draweeImage;

  @NonNull public final TextView textBottom;

  @NonNull public final TextView textMiddle;

  @NonNull public final TextView textTop;

  /**
   * The three TextViews share a type, so their order alone decides which is top, middle and
   * bottom.
   */
  public DraweeProfileCardBinding(@NonNull TextView textTop, @NonNull TextView textMiddle,
      @NonNull TextView textBottom, @NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView draweeImage, @NonNull MaterialButton button) {
    this.rootView = rootView;
    this.button = button;
    this.draweeImage = draweeImage;
    this.textBottom = textBottom;
    this.textMiddle = textMiddle;
    this.textTop = textTop;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
