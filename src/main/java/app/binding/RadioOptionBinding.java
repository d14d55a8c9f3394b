package app.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for one radio option row: a RelativeLayout root with a title TextView and a RadioButton;
 * getRoot returns the RelativeLayout.
 */
public final class RadioOptionBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RadioButton radioButton;

  public RadioOptionBinding(@NonNull RelativeLayout rootView, @NonNull TextView titleText,
      @NonNull RadioButton radioButton) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
