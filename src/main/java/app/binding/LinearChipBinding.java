package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.ChipGroup;
import com.lorvinix.lorvinix.view.widget.ListTextTitle;

/**
 * The root is the only view this class stores. getRoot is its only accessor.
 */
public final class LinearChipBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LinearChipBinding(@NonNull LinearLayout rootView, @NonNull ChipGroup chip,
      @NonNull ListTextTitle title) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
