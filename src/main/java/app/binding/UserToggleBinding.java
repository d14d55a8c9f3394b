package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.lorvinix.view.widget.StatusToggleButton;
import com.lorvinix.lorvinix.view.widget.SvUserLarge;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.lorvinix.lorvinix.R;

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

  /** The follow toggle and the user row under the names the followings list binds. */
  @NonNull
  public final StatusToggleButton toggle;

  @NonNull
  public final SvUserLarge user;

  public UserToggleBinding(@NonNull ConstraintLayout rootView,
      @NonNull StatusToggleButton tools, @NonNull SvUserLarge userToggle) {
    this.rootView = rootView;
    this.tools = tools;
    this.userToggle = userToggle;
    this.toggle = tools;
    this.user = userToggle;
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
  public static UserToggleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_toggle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; throws NullPointerException naming the first one that is absent.
   */
  @NonNull
  public static UserToggleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in ctor order; the first absent view breaks out to the throw below.
    missingId: {
      id = R.id.tools;
      StatusToggleButton tools = ViewBindings.findChildViewById(rootView, id);
      if (tools == null) {
        break missingId;
      }

      id = R.id.userToggle;
      SvUserLarge userToggle = ViewBindings.findChildViewById(rootView, id);
      if (userToggle == null) {
        break missingId;
      }

      return new UserToggleBinding((ConstraintLayout) rootView, tools, userToggle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
