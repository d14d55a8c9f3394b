package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.lorvinix.view.widget.EditingInputSwitch;
import com.lorvinix.lorvinix.view.widget.EditingInputContent;
import com.lorvinix.lorvinix.view.widget.EditingInputText;
import com.lorvinix.lorvinix.view.widget.button.PageBottomButton;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.lorvinix.lorvinix.R;
import android.widget.TextView;

/**
 * Binds an edit form with a switch input, a text input and a bottom button on a ConstraintLayout
 * root.
 */
public final class EditFormBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditingInputSwitch switchInput;

  @NonNull
  public final PageBottomButton button;

  @NonNull
  public final EditingInputText textInput;

  /**
   * Nested binding for the bottom bar. Its views are reached through it, and its own getRoot gives
   * the bar's root.
   */
  @NonNull
  public final BottomBarBinding bottomBar;

  /** Looked up by id in the constructor, under the name its callers read. */
  @NonNull
  public final View accountChange;

  @NonNull
  public final EditingInputContent disableEditUserName;

  @NonNull
  public final EditingInputText editUserName;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /** The same view under the name its callers read. */
  @NonNull
  public final BottomBarBinding includedHeader;

  /** The form's text input under the name the create-playlist screen reads. */
  @NonNull
  public final EditingInputText playlistName;

  public EditFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditingInputSwitch switchInput, @NonNull PageBottomButton button,
      @NonNull EditingInputText textInput, @NonNull BottomBarBinding bottomBar) {
    this.rootView = rootView;
    this.switchInput = switchInput;
    this.button = button;
    this.textInput = textInput;
    this.bottomBar = bottomBar;
    this.accountChange = rootView.findViewById(R.id.accountChange);
    this.disableEditUserName = rootView.findViewById(R.id.disableEditUserName);
    // The username field is the form's text input.
    this.editUserName = textInput;
    this.subtitleText = rootView.findViewById(R.id.subtitleText);
    this.titleText = rootView.findViewById(R.id.titleText);
    this.includedHeader = this.bottomBar;
    this.playlistName = textInput;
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
  public static EditFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.edit_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; throws NullPointerException naming the first one that is absent.
   */
  @NonNull
  public static EditFormBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in ctor order; the first absent view breaks out to the throw below.
    missingId: {
      id = R.id.switchInput;
      EditingInputSwitch switchInput = ViewBindings.findChildViewById(rootView, id);
      if (switchInput == null) {
        break missingId;
      }

      id = R.id.button;
      PageBottomButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.textInput;
      EditingInputText textInput = ViewBindings.findChildViewById(rootView, id);
      if (textInput == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      View bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }
      BottomBarBinding binding_bottomBar = BottomBarBinding.bind(bottomBar);

      return new EditFormBinding((ConstraintLayout) rootView, switchInput, button, textInput,
          binding_bottomBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
