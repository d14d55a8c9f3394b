/*
 * Holds a settings screen with email and phone EditingInputSwitch rows under a header section kept
 * as a BottomBarBinding. Nothing here inflates or looks up views; callers pass all parts in.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.lorvinix.view.widget.EditingInputSwitch;

public final class SwitchSettingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditingInputSwitch emailSwitch;

  @NonNull
  public final EditingInputSwitch phoneSwitch;

  /**
   * A nested binding, so the header's views are reached through its own fields.
   */
  @NonNull
  public final BottomBarBinding vgHeader;

  public SwitchSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull EditingInputSwitch emailSwitch, @NonNull EditingInputSwitch phoneSwitch,
      @NonNull BottomBarBinding vgHeader) {
    this.rootView = rootView;
    this.emailSwitch = emailSwitch;
    this.phoneSwitch = phoneSwitch;
    this.vgHeader = vgHeader;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
