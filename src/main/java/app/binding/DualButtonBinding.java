package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class DualButtonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final TextView secondLabel;

  /**
   * Both button and label pairs share types, so swapping the first and second arguments compiles
   * but binds the wrong views.
   */
  public DualButtonBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton firstButton,
      @NonNull TextView firstLabel, @NonNull MaterialButton secondButton,
      @NonNull TextView secondLabel) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.firstLabel = firstLabel;
    this.secondButton = secondButton;
    this.secondLabel = secondLabel;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
