package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.lorvinix.view.widget.StatusToggleButton;
import com.lorvinix.lorvinix.view.widget.SvUserLarge;

/**
 * StatusToggleButton and SvUserLarge under a ConstraintLayout root. The caller passes both views;
 * no lookup or null check happens here.
 */
public final class UserToggleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final StatusToggleButton tools;

  @NonNull
  public final SvUserLarge userToggle;

  public UserToggleBinding(@NonNull ConstraintLayout rootView,
      @NonNull StatusToggleButton tools, @NonNull SvUserLarge userToggle) {
    this.rootView = rootView;
    this.tools = tools;
    this.userToggle = userToggle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
