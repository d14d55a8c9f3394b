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
public final class FragmentDeleteAccountTermsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditingInputIcon inputIcon;

  public FragmentDeleteAccountTermsBinding(@NonNull LinearLayout rootView,
      @NonNull EditingInputIcon inputIcon) {
    this.rootView = rootView;
    this.inputIcon = inputIcon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
