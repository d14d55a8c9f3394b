/*
 * Groups the views of a layout rooted at a LinearLayout: two EditingInputIcon views, two
 * EditingInputContent views and an included toolbar container's binding, each in a typed field.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.lorvinix.view.widget.EditingInputContent;
import com.lorvinix.lorvinix.view.widget.EditingInputIcon;

/**
 * Holds the views of its layout that callers use, one final field each; getRoot returns the root
 * view.
 */
public final class FragmentVerifyMailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditingInputIcon firstIcon;

  @NonNull
  public final EditingInputIcon resendVerificationMail;

  /**
   * A binding object for an included toolbar container, not a View; callers reach its views
   * through its own fields.
   */
  @NonNull
  public final ToolbarContainerBinding toolbarBinding;

  @NonNull
  public final EditingInputContent unverifiedMail;

  @NonNull
  public final EditingInputContent verifyMail;

  /**
   * Arguments are stored by position with no check, and they come in same-typed pairs, so swapping
   * firstIcon with resendVerificationMail, or unverifiedMail with verifyMail, still compiles.
   */
  public FragmentVerifyMailBinding(@NonNull LinearLayout rootView,
      @NonNull EditingInputIcon firstIcon, @NonNull EditingInputIcon resendVerificationMail,
      @NonNull ToolbarContainerBinding toolbarBinding, @NonNull EditingInputContent unverifiedMail,
      @NonNull EditingInputContent verifyMail) {
    this.rootView = rootView;
    this.firstIcon = firstIcon;
    this.resendVerificationMail = resendVerificationMail;
    this.toolbarBinding = toolbarBinding;
    this.unverifiedMail = unverifiedMail;
    this.verifyMail = verifyMail;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
