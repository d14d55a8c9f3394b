/*
 * Holds the views of a dialog form: an input, a message, two buttons, a title, and a row with a
 * switch and its label. The nine-argument constructor forwards to the fourteen-argument one and
 * passes input, message, both buttons and title twice. As a result each of those views sits under
 * two field names, and the switch row views also get a second name. There is no lookup code here,
 * so callers find the views and choose a constructor.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class FormBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText btnBuySubtitle;

  @NonNull
  public final TextView dialogContact;

  @NonNull
  public final MaterialButton ibCancel;

  @NonNull
  public final MaterialButton ibConfirm;

  @NonNull
  public final SwitchCompat success;

  @NonNull
  public final LinearLayout tvCashTipFail;

  @NonNull
  public final TextView vFailedTitle;

  @NonNull
  public final TextView vMoodValueNumber;
  @NonNull
  public final EditText input;

  @NonNull
  public final TextView message;

  /**
   * Typed TextView so that the MaterialButton passed by the nine-argument constructor fits, since
   * MaterialButton is a TextView subclass.
   */
  @NonNull
  public final TextView negativeBtn;

  @NonNull
  public final TextView positiveBtn;

  @NonNull
  public final TextView title;

  /** The switch row, its label and its switch, under the names SwitchDialog reads. */
  @NonNull
  public final LinearLayout switchGroup;

  @NonNull
  public final TextView switchTitle;

  @NonNull
  public final SwitchCompat switchControl;

  /**
   * The dialog form as BaseDialogFragment binds it; the obfuscated fields name the same views.
   */
  public FormBinding(@NonNull LinearLayout rootView, @NonNull EditText input,
      @NonNull TextView message, @NonNull MaterialButton negativeBtn,
      @NonNull MaterialButton positiveBtn, @NonNull SwitchCompat switchButton,
      @NonNull LinearLayout switchLayout, @NonNull TextView switchText, @NonNull TextView title) {
    // Trace: switchText goes into vFailedTitle and then into switchTitle; title goes into both
    // vMoodValueNumber and title.
    this(rootView, input, message, negativeBtn, positiveBtn, switchButton, switchLayout, switchText,
        title, input, message, negativeBtn, positiveBtn, title);
  }

  /**
   * Called directly, nothing forces paired arguments to match, so btnBuySubtitle and input can
   * name different views; only the nine-argument form makes each pair one object.
   */
  public FormBinding(@NonNull LinearLayout rootView, @NonNull EditText btnBuySubtitle,
      @NonNull TextView dialogContact, @NonNull MaterialButton ibCancel,
      @NonNull MaterialButton ibConfirm, @NonNull SwitchCompat success,
      @NonNull LinearLayout tvCashTipFail, @NonNull TextView vFailedTitle,
      @NonNull TextView vMoodValueNumber,
      @NonNull EditText input,
      @NonNull TextView message,
      @NonNull TextView negativeBtn,
      @NonNull TextView positiveBtn,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btnBuySubtitle = btnBuySubtitle;
    this.dialogContact = dialogContact;
    this.ibCancel = ibCancel;
    this.ibConfirm = ibConfirm;
    this.success = success;
    this.tvCashTipFail = tvCashTipFail;
    this.vFailedTitle = vFailedTitle;
    this.vMoodValueNumber = vMoodValueNumber;
    this.input = input;
    this.message = message;
    this.negativeBtn = negativeBtn;
    this.positiveBtn = positiveBtn;
    this.title = title;
    // switchGroup, switchTitle and switchControl copy tvCashTipFail, vFailedTitle and success,
    // whichever constructor ran.
    this.switchGroup = tvCashTipFail;
    this.switchTitle = vFailedTitle;
    this.switchControl = success;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
