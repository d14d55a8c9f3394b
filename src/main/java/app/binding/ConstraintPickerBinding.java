package app.binding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hbb20.CountryCodePicker;

/**
 * The root is the only view this class stores. getRoot is its only accessor.
 */
public final class ConstraintPickerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ConstraintPickerBinding(@NonNull ConstraintLayout rootView, @NonNull CountryCodePicker cc,
      @NonNull EditText phone) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
