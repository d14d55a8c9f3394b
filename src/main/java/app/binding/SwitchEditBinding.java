/*
 * Holds the views of an editing screen under a ConstraintLayout root: a bottom button, a switch
 * widget, a label, a text field, an inner container and a nested footer binding. It only stores
 * what the constructor receives. getRoot returns the outer layout, not the inner container.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.lorvinix.view.widget.EditingInputContentSwitch;
import com.lorvinix.lorvinix.view.widget.button.PageBottomButton;

public final class SwitchEditBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final PageBottomButton button;

  @NonNull public final ConstraintLayout container;

  @NonNull public final EditText editText;

  @NonNull public final ToolbarContainerBinding footerSlot;

  @NonNull public final EditingInputContentSwitch switchInput;

  @NonNull public final TextView textLabel;

  /**
   * rootView and container are both ConstraintLayout, so the first and sixth arguments can be
   * swapped without a compile error.
   */
  public SwitchEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull PageBottomButton button, @NonNull EditingInputContentSwitch switchInput,
      @NonNull TextView textLabel, @NonNull EditText editText,
      @NonNull ConstraintLayout container, @NonNull ToolbarContainerBinding footerSlot) {
    this.rootView = rootView;
    this.button = button;
    this.container = container;
    this.editText = editText;
    this.footerSlot = footerSlot;
    this.switchInput = switchInput;
    this.textLabel = textLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
