/*
 * Holds the views of a Material card item layout for ViewBinding, with getRoot returning the card
 * itself.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class CardItemBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final SimpleDraweeView avatarImage;

  @NonNull
  public final TextView countView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final TextView titleView;

  /**
   * Parameter order differs from field order: countView comes second and titleView last. Four
   * TextViews sit among the parameters, so swapped arguments compile without error and put text in
   * the wrong view.
   */
  public CardItemBinding(@NonNull MaterialCardView rootView, @NonNull TextView countView,
      @NonNull SimpleDraweeView avatarImage, @NonNull TextView dateView,
      @NonNull MaterialButton actionButton, @NonNull TextView descriptionView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.avatarImage = avatarImage;
    this.countView = countView;
    this.dateView = dateView;
    this.descriptionView = descriptionView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the card passed to the constructor, the same object as rootView.
    return rootView;
  }
}
