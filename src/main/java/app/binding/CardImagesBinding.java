/*
 * Wraps a card layout whose root is a ConstraintLayout; the constructor takes that root together
 * with three SimpleDraweeView images, and getRoot hands the root back to whoever attaches the
 * card.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public final class CardImagesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public CardImagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView imageOne, @NonNull SimpleDraweeView imageTwo,
      @NonNull SimpleDraweeView imageThree) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
