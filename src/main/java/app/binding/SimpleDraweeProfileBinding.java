/*
 * Holds a profile card's three text lines, a Drawee image and a button under a ConstraintLayout
 * root. It has no bind or inflate and only stores the views it is given. The top text is stored
 * twice, as textTop and as status.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;

public final class SimpleDraweeProfileBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final MaterialButton button;

  @NonNull public final SimpleDraweeView draweeImage;

  @NonNull public final TextView textBottom;

  @NonNull public final TextView textMiddle;

  @NonNull public final TextView textTop;

  /** The top text (the album's status label) under the name its callers read. */
  @NonNull
  public final TextView status;

  /**
   * The root is the fourth argument, after the three TextViews in top, middle, bottom order.
   */
  public SimpleDraweeProfileBinding(@NonNull TextView textTop, @NonNull TextView textMiddle,
      @NonNull TextView textBottom, @NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView draweeImage, @NonNull MaterialButton button) {
    this.rootView = rootView;
    this.button = button;
    this.draweeImage = draweeImage;
    this.textBottom = textBottom;
    this.textMiddle = textMiddle;
    this.textTop = textTop;
    // Assigned from the same parameter as textTop, so both fields name one view.
    this.status = textTop;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
