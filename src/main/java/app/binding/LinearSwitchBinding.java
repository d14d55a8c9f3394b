/*
 * Inflates and binds the linear_switch layout, two material buttons and two EditingInputSwitch
 * views under a LinearLayout root. inflate builds the tree and passes it to bind, which finds the
 * four children by id before casting the root, so bind can also wrap a tree inflated elsewhere.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.lorvinix.lorvinix.view.widget.EditingInputSwitch;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.lorvinix.lorvinix.R;

public final class LinearSwitchBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final EditingInputSwitch switchView;
  @NonNull
  public final MaterialButton createMyTimetableButton;

  @NonNull
  public final EditingInputSwitch reminderSwitch;


    /**
     * The two buttons share one type, as do the two switches, so swapping button with
     * createMyTimetableButton or switchView with reminderSwitch still compiles.
     */
    public LinearSwitchBinding(@NonNull LinearLayout rootLayout, @NonNull MaterialButton button,
            @NonNull EditingInputSwitch switchView,
      @NonNull MaterialButton createMyTimetableButton,
      @NonNull EditingInputSwitch reminderSwitch) {
        this.rootLayout = rootLayout;
        this.button = button;
        this.switchView = switchView;
    this.createMyTimetableButton = createMyTimetableButton;
    this.reminderSwitch = reminderSwitch;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

  /**
   * Inflates the layout and, when attachToParent is set, adds it to parent before binding.
   */
  @NonNull
  public static LinearSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false stops the inflater attaching; a non-null parent still shapes the layout params, and
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.linear_switch, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; throws NullPointerException naming the first one that is absent.
   */
  @NonNull
  public static LinearSwitchBinding bind(@NonNull View rootView) {
    // Set before each lookup so the message after the block names the view that failed.
    int id;
    // Lookups run in ctor order; the first absent view breaks out to the throw below.
    missingId: {
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.switchView;
      EditingInputSwitch switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      // Reached only when button and switchView exist, so a missing timetable button reports its
      // own id, not an earlier one.
      id = R.id.createMyTimetableButton;
      MaterialButton createMyTimetableButton = ViewBindings.findChildViewById(rootView, id);
      if (createMyTimetableButton == null) {
        break missingId;
      }

      id = R.id.reminderSwitch;
      EditingInputSwitch reminderSwitch = ViewBindings.findChildViewById(rootView, id);
      if (reminderSwitch == null) {
        break missingId;
      }

      // The root cast comes last; a root that is not a LinearLayout throws ClassCastException
      // instead of the missing-id exception.
      return new LinearSwitchBinding((LinearLayout) rootView, button, switchView,
          createMyTimetableButton, reminderSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
