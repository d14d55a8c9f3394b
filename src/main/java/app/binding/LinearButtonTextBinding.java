package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Fields are filled by argument position, not by parameter name: button takes the third argument,
 * container the fourth and text the sixth.
 */
public final class LinearButtonTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView text;

  public LinearButtonTextBinding(@NonNull LinearLayout rootView,
      @NonNull TextView button, @NonNull MaterialButton footerText, @NonNull ConstraintLayout title,
      @NonNull TextView headerText, @NonNull TextView headerView) {
    this.rootView = rootView;
    this.button = footerText;
    this.container = title;
    this.text = headerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
