package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.lorvinix.view.widget.EditingInputContent;
import com.lorvinix.lorvinix.view.widget.EditingInputIcon;
import com.lorvinix.lorvinix.view.widget.EditingInputSwitch;
import com.lorvinix.lorvinix.view.widget.EditingInputTextRed;

/**
 * Holds sixteen input widgets under a LinearLayoutCompat root; all references are final and set
 * once in the constructor.
 */
public final class EditingFormBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final EditingInputTextRed nameInput;

  @NonNull
  public final EditingInputSwitch emailSwitch;

  @NonNull
  public final EditingInputSwitch phoneSwitch;

  @NonNull
  public final EditingInputSwitch ageSwitch;

  @NonNull
  public final EditingInputSwitch genderSwitch;

  @NonNull
  public final EditingInputContent bioContent;

  @NonNull
  public final EditingInputSwitch privacySwitch;

  @NonNull
  public final EditingInputSwitch notifySwitch;

  @NonNull
  public final EditingInputIcon avatarIcon;

  @NonNull
  public final EditingInputContent addressContent;

  @NonNull
  public final EditingInputIcon cityIcon;

  @NonNull
  public final EditingInputIcon countryIcon;

  @NonNull
  public final EditingInputIcon zipIcon;

  /**
   * hintText is the only plain TextView here; every other child is one of the custom editing input
   * widgets.
   */
  @NonNull
  public final TextView hintText;

  @NonNull
  public final EditingInputSwitch publicSwitch;

  @NonNull
  public final EditingInputIcon linkIcon;

  /**
   * Arguments are positional, and neighbours share types (EditingInputSwitch, EditingInputIcon,
   * EditingInputContent). Swapping two of the same type, such as emailSwitch and phoneSwitch,
   * compiles and binds the wrong view, so keep call sites in field order.
   */
  public EditingFormBinding2(@NonNull LinearLayoutCompat rootView,
      @NonNull EditingInputTextRed nameInput, @NonNull EditingInputSwitch emailSwitch,
      @NonNull EditingInputSwitch phoneSwitch, @NonNull EditingInputSwitch ageSwitch,
      @NonNull EditingInputSwitch genderSwitch, @NonNull EditingInputContent bioContent,
      @NonNull EditingInputSwitch privacySwitch, @NonNull EditingInputSwitch notifySwitch,
      @NonNull EditingInputIcon avatarIcon, @NonNull EditingInputContent addressContent,
      @NonNull EditingInputIcon cityIcon, @NonNull EditingInputIcon countryIcon,
      @NonNull EditingInputIcon zipIcon, @NonNull TextView hintText,
      @NonNull EditingInputSwitch publicSwitch, @NonNull EditingInputIcon linkIcon) {
    this.rootView = rootView;
    this.nameInput = nameInput;
    this.emailSwitch = emailSwitch;
    this.phoneSwitch = phoneSwitch;
    this.ageSwitch = ageSwitch;
    this.genderSwitch = genderSwitch;
    this.bioContent = bioContent;
    this.privacySwitch = privacySwitch;
    this.notifySwitch = notifySwitch;
    this.avatarIcon = avatarIcon;
    this.addressContent = addressContent;
    this.cityIcon = cityIcon;
    this.countryIcon = countryIcon;
    this.zipIcon = zipIcon;
    this.hintText = hintText;
    this.publicSwitch = publicSwitch;
    this.linkIcon = linkIcon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
