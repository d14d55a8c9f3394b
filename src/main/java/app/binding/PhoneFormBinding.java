/*
 * Binds a sign-in form: fourteen views come from the caller, the constructor looks up two more
 * views by id, and it exposes primaryInput and secondaryInput again under further names. Several
 * fields are therefore one object under different names, so a listener set through one name
 * applies to the same view seen through the others. findViewById returns null when an id is
 * absent, so the two looked-up fields are null in a layout that lacks those ids.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.lorvinix.lorvinix.view.widget.EditingInput;
import com.lorvinix.lorvinix.view.widget.EditingInputPhone;
import android.widget.EditText;
import com.lorvinix.lorvinix.R;

public final class PhoneFormBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditingInput primaryInput;

  @NonNull
  public final MaterialButton sendButton;

  @NonNull
  public final MaterialButton verifyButton;

  @NonNull
  public final LinearLayout formContainer;

  @NonNull
  public final MaterialButton resendButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final EditingInput secondaryInput;

  @NonNull
  public final EditingInputPhone phoneInput;

  @NonNull
  public final ImageButton clearButton;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageButton closeButton;

  /** Looked up by id in the constructor, under the name its callers read. */
  @NonNull
  public final View chinaLoginOptionsLayout;

  @NonNull
  public final View facebookLoginButton;

  @NonNull
  public final EditText passwordEditingInput;

  /** The login form's account and password fields, under the names its editor listener reads. */
  @NonNull
  public final EditingInput accountInput;

  @NonNull
  public final EditingInput passwordInput;

  /**
   * Takes fourteen views in field order and performs no null checks of its own.
   */
  public PhoneFormBinding(@NonNull ConstraintLayout rootView, @NonNull EditingInput primaryInput,
      @NonNull MaterialButton sendButton, @NonNull MaterialButton verifyButton,
      @NonNull LinearLayout formContainer, @NonNull MaterialButton resendButton,
      @NonNull TextView messageText, @NonNull MaterialButton cancelButton,
      @NonNull EditingInput secondaryInput, @NonNull EditingInputPhone phoneInput,
      @NonNull ImageButton clearButton, @NonNull TextView hintText, @NonNull ImageButton backButton,
      @NonNull ImageButton closeButton) {
    this.rootView = rootView;
    this.primaryInput = primaryInput;
    this.sendButton = sendButton;
    this.verifyButton = verifyButton;
    this.formContainer = formContainer;
    this.resendButton = resendButton;
    this.messageText = messageText;
    this.cancelButton = cancelButton;
    this.secondaryInput = secondaryInput;
    this.phoneInput = phoneInput;
    this.clearButton = clearButton;
    this.hintText = hintText;
    this.backButton = backButton;
    this.closeButton = closeButton;
    // findViewById searches rootView and its descendants, including rootView itself, and returns
    // null instead of throwing, so a layout without this section still constructs.
    this.chinaLoginOptionsLayout = rootView.findViewById(R.id.chinaLoginOptionsLayout);
    this.facebookLoginButton = rootView.findViewById(R.id.facebookLoginButton);
    // The login screen passes its password field (id passwordEditingInput) as secondaryInput.
    this.passwordEditingInput = secondaryInput;
    // Both names point at one view, so text or listeners set through accountInput show up through
    // primaryInput as well.
    this.accountInput = primaryInput;
    // passwordInput, passwordEditingInput and secondaryInput are one object; because
    // passwordEditingInput is typed EditText, EditingInput must be an EditText subtype for this
    // class to compile.
    this.passwordInput = secondaryInput;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
