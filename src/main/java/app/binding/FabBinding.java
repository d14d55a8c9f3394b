package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of its layout that callers use, one final field each; getRoot returns the root
 * view.
 */
public final class FabBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView toolbarImage;

  @NonNull
  public final TextView linesCountText;

  @NonNull
  public final TextView toolbarTitleText;

  /** The same views under the names that other callers read. */
  @NonNull
  public final TextView countText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView titleText;

  public FabBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView toolbarImage,
      @NonNull TextView linesCountText, @NonNull TextView toolbarTitleText) {
    this.rootView = rootView;
    this.toolbarImage = toolbarImage;
    this.linesCountText = linesCountText;
    this.toolbarTitleText = toolbarTitleText;
    this.countText = this.linesCountText;
    this.image = this.toolbarImage;
    this.titleText = this.toolbarTitleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
