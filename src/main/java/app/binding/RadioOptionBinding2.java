/*
 * Holds a ConstraintLayout root with a radio button and its label text. The constructor stores the
 * three views and also sets rootLayout to the same root object, so rootLayout and rootView are one
 * view under two names.
 */
package app.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import android.widget.LinearLayout;

public final class RadioOptionBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RadioButton optionRadio;

    @NonNull
    public final TextView optionText;
  @NonNull
  public final ConstraintLayout rootLayout;


    public RadioOptionBinding2(@NonNull ConstraintLayout rootView,
            @NonNull RadioButton optionRadio, @NonNull TextView optionText) {
        this.rootView = rootView;
        this.optionRadio = optionRadio;
        this.optionText = optionText;
    // Assigned from rootView rather than from a parameter, so it can never refer to a layout other
    // than the one getRoot returns.
    this.rootLayout = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
