/*
 * Holds a LinearLayout root, seven EditingInputIcon views and one nested ToolbarContainerBinding.
 * The class has no bind method, so an instance is built by passing every piece to the constructor,
 * which stores them without checks. getRoot returns the root.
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
public final class FragmentAccountAdvancedSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditingInputIcon nameIcon;

  @NonNull
  public final EditingInputIcon emailIcon;

  @NonNull
  public final EditingInputIcon phoneIcon;

  /**
   * A whole binding rather than a view: the views of that block are reached through addressBlock's
   * own fields.
   */
  @NonNull
  public final ToolbarContainerBinding addressBlock;

  @NonNull
  public final EditingInputIcon birthdayIcon;

  @NonNull
  public final EditingInputIcon genderIcon;

  @NonNull
  public final EditingInputIcon weightIcon;

  @NonNull
  public final EditingInputIcon heightIcon;

  public FragmentAccountAdvancedSettingBinding(@NonNull LinearLayout rootView,
      @NonNull EditingInputIcon nameIcon, @NonNull EditingInputIcon emailIcon,
      @NonNull EditingInputIcon phoneIcon, @NonNull ToolbarContainerBinding addressBlock,
      @NonNull EditingInputIcon birthdayIcon, @NonNull EditingInputIcon genderIcon,
      @NonNull EditingInputIcon weightIcon, @NonNull EditingInputIcon heightIcon) {
    this.rootView = rootView;
    this.nameIcon = nameIcon;
    this.emailIcon = emailIcon;
    this.phoneIcon = phoneIcon;
    this.addressBlock = addressBlock;
    this.birthdayIcon = birthdayIcon;
    this.genderIcon = genderIcon;
    this.weightIcon = weightIcon;
    this.heightIcon = heightIcon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
