/*
 * Holds final references to a form's views under a LinearLayoutCompat root: a submit button, two
 * text inputs, a title row, a switch and a toolbar. The constructor stores each view as given.
 * invitationMaxCount has no argument of its own and is filled from firstInput, so both names reach
 * the same input.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.lorvinix.lorvinix.view.widget.ListTextTitle;
import android.widget.TextView;

public final class EditFormBinding3 implements ViewBinding {

    @NonNull
    public final LinearLayoutCompat rootLayout;

    @NonNull
    public final MaterialButton submitButton;

    @NonNull
    public final AppCompatEditText firstInput;

    @NonNull
    public final AppCompatEditText secondInput;

    @NonNull
    public final ListTextTitle titleItem;

    @NonNull
    public final SwitchCompat enableSwitch;

    @NonNull
    public final Toolbar toolbar;
  /**
   * An AppCompatEditText is a TextView, which is why firstInput fits this field; text set through
   * either name lands in the one widget.
   */
  @NonNull
  public final TextView invitationMaxCount;


    /**
     * Takes seven views; the eighth field is derived inside, so callers never pass it.
     */
    public EditFormBinding3(
            @NonNull LinearLayoutCompat rootLayout,
            @NonNull MaterialButton submitButton,
            @NonNull AppCompatEditText firstInput,
            @NonNull AppCompatEditText secondInput,
            @NonNull ListTextTitle titleItem,
            @NonNull SwitchCompat enableSwitch,
            @NonNull Toolbar toolbar) {
        this.rootLayout = rootLayout;
        this.submitButton = submitButton;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.titleItem = titleItem;
        this.enableSwitch = enableSwitch;
        this.toolbar = toolbar;
    this.invitationMaxCount = firstInput;
    }

    @Override
    public @NonNull
    View getRoot() {
        return rootLayout;
    }
}
