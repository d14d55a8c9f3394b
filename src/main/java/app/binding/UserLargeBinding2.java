/*
 * Inflates a layout whose ConstraintLayout root holds one SvUserLarge child and binds both, or
 * throws if that child is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvinix.lorvinix.R;
import com.lorvinix.lorvinix.view.widget.SvUserLarge;

public final class UserLargeBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SvUserLarge userLarge;

  public UserLargeBinding2(@NonNull ConstraintLayout rootView, @NonNull SvUserLarge userLarge) {
    this.rootView = rootView;
    this.userLarge = userLarge;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static UserLargeBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Inflated detached with no attach step here; a caller that needs the view in parent adds
    // getRoot itself.
    View root = inflater.inflate(R.layout.user_large, parent, false);
    int id;
    missingId: {
      id = R.id.user_large;
      SvUserLarge userLarge = ViewBindings.findChildViewById(root, id);
      if (userLarge == null) {
        break missingId;
      }

      // root must be a ConstraintLayout for this cast to succeed.
      return new UserLargeBinding2((ConstraintLayout) root, userLarge);
    }
    // There is only one lookup, so reaching this line always means user_large was not found under
    // root.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
