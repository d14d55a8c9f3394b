package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.lorvinix.view.widget.SvUserLarge;

/**
 * Holds the views of its layout that callers use, one final field each; getRoot returns the root
 * view.
 */
public final class UserPlaceholderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat infoContainer;

  @NonNull
  public final SvUserLarge userView;

  public UserPlaceholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat infoContainer, @NonNull SvUserLarge userView) {
    this.rootView = rootView;
    this.infoContainer = infoContainer;
    this.userView = userView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
