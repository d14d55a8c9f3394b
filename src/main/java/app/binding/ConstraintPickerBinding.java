/*
 * Binds a layout that holds a country-code picker and a phone-number input. inflate builds the
 * view tree and then calls bind. bind requires four child views by id: cc, phone,
 * countryCodePicker and phoneInput. It fails on the first one that is missing and passes all four
 * to the constructor, which keeps the ones found under countryCodePicker and phoneInput as its
 * fields.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hbb20.CountryCodePicker;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.lorvinix.lorvinix.R;

public final class ConstraintPickerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;
  @NonNull
  public final CountryCodePicker countryCodePicker;

  @NonNull
  public final EditText phoneInput;


  /**
   * Argument order follows the lookup order in bind. Two pickers and two inputs share types here,
   * so swapping positions would still compile.
   */
  public ConstraintPickerBinding(@NonNull ConstraintLayout rootView, @NonNull CountryCodePicker cc,
      @NonNull EditText phone,
      @NonNull CountryCodePicker countryCodePicker,
      @NonNull EditText phoneInput) {
    this.rootView = rootView;
    this.countryCodePicker = countryCodePicker;
    this.phoneInput = phoneInput;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and, when attachToParent is set, adds it to parent before binding.
   */
  @NonNull
  public static ConstraintPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches the view, even when attachToParent is true. The parent only
    // supplies layout params, and the view is added by hand afterwards. parent must therefore be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.constraint_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; throws NullPointerException naming the first one that is absent.
   */
  @NonNull
  public static ConstraintPickerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in ctor order; the first absent view breaks out to the throw below.
    missingId: {
      // id is set before each lookup, so when a lookup fails the throw reports that lookup's id.
      // For example, if cc is found but phone is missing, id holds R.id.phone.
      id = R.id.cc;
      CountryCodePicker cc = ViewBindings.findChildViewById(rootView, id);
      if (cc == null) {
        break missingId;
      }

      id = R.id.phone;
      EditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.countryCodePicker;
      CountryCodePicker countryCodePicker = ViewBindings.findChildViewById(rootView, id);
      if (countryCodePicker == null) {
        break missingId;
      }

      id = R.id.phoneInput;
      EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ConstraintPickerBinding((ConstraintLayout) rootView, cc, phone, countryCodePicker,
          phoneInput);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
