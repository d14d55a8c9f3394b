/*
 * Holds direct references to the views of a chip card: a ConstraintLayout root, a SimpleDraweeView
 * cover, a Material Chip and two text views. The binding stores exactly what its constructor
 * receives, so whoever builds it must pass views taken from one inflated card; getRoot returns
 * that card's root.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.chip.Chip;

public final class ChipCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView cover;

  @NonNull
  public final Chip chip;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  public ChipCardBinding(@NonNull ConstraintLayout rootView, @NonNull SimpleDraweeView cover,
      @NonNull Chip chip, @NonNull TextView titleText, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.cover = cover;
    this.chip = chip;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
