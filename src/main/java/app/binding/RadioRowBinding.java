package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.appcompat.widget.SwitchCompat;

/**
 * Row binding pairing a label with a radio button under a LinearLayout root; references are fixed
 * at construction and never reassigned.
 */
public final class RadioRowBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final RadioButton radioButton;
  @NonNull
  public final SwitchCompat radio;


    public RadioRowBinding(@NonNull LinearLayout rootView,
                           @NonNull TextView labelText,
                           @NonNull RadioButton radioButton,
      @NonNull SwitchCompat radio) {
        this.rootView = rootView;
        this.labelText = labelText;
        this.radioButton = radioButton;
    this.radio = radio;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
