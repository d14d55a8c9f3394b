/*
 * Holds the notification-setting screen's two EditingInputIcon fields and a nested header binding,
 * with no inflate or bind here, so an instance comes only from the constructor with views a caller
 * already has.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.lorvinix.view.widget.EditingInputIcon;

/**
 * Holds the views of its layout that callers use, one final field each; getRoot returns the root
 * view.
 */
public final class FragmentNotificationSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditingInputIcon nameInput;

  @NonNull
  public final EditingInputIcon emailInput;

  /**
   * A nested binding rather than a view, so header views are reached through its own fields.
   */
  @NonNull
  public final ToolbarContainerBinding header;

  public FragmentNotificationSettingBinding(@NonNull LinearLayout rootView,
      @NonNull EditingInputIcon nameInput, @NonNull EditingInputIcon emailInput,
      @NonNull ToolbarContainerBinding header) {
    this.rootView = rootView;
    this.nameInput = nameInput;
    this.emailInput = emailInput;
    this.header = header;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
