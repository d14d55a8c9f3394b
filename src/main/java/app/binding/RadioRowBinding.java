package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Row binding pairing a label with a radio button under a LinearLayout root; references are fixed
 * at construction and never reassigned.
 */
public final class RadioRowBinding implements ViewBinding {

    /** A LinearLayout row in the display-mode list, a RelativeLayout row in the gender list. */
    @NonNull
    public final ViewGroup rootView;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final RadioButton radioButton;
  /** The radio button under the name the gender list reads. */
  @NonNull
  public final RadioButton radio;


    public RadioRowBinding(@NonNull ViewGroup rootView,
                           @NonNull TextView labelText,
                           @NonNull RadioButton radioButton) {
        this.rootView = rootView;
        this.labelText = labelText;
        this.radioButton = radioButton;
    this.radio = radioButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
