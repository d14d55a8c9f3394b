package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * The root is the only view this class stores. getRoot is its only accessor.
 */
public final class ConstraintSwitchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ConstraintSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchMaterial title, @NonNull TextView titleDetail) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
