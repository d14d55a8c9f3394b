package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.lorvinix.view.widget.SvUserLarge;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.lorvinix.lorvinix.R;
import com.lorvinix.lorvinix.view.widget.ListHead;

/**
 * Binding holding a user view and its info container. Both are passed in, and nothing is looked up
 * here.
 */
public final class UserLargeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat infoContainer;

  @NonNull
  public final SvUserLarge userView;

  /** userView, under the name that the user rows read. */
  @NonNull
  public final SvUserLarge user;

  /** Looked up by id in the constructor, under the name its callers read. */
  @NonNull
  public final ListHead head;

  @NonNull
  public final View moreBtn;

  public UserLargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat infoContainer, @NonNull SvUserLarge userView) {
    this.rootView = rootView;
    this.infoContainer = infoContainer;
    this.userView = userView;
    this.user = userView;
    this.head = rootView.findViewById(R.id.head);
    this.moreBtn = rootView.findViewById(R.id.moreBtn);
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout with the parent's layout params, not attached to it.
   */
  @NonNull
  public static UserLargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  /**
   * Inflates the layout and, when attachToParent is set, adds it to parent before binding.
   */
  @NonNull
  public static UserLargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_large_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; throws NullPointerException naming the first one that is absent.
   */
  @NonNull
  public static UserLargeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in ctor order; the first absent view breaks out to the throw below.
    missingId: {
      id = R.id.infoContainer;
      LinearLayoutCompat infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.userView;
      SvUserLarge userView = ViewBindings.findChildViewById(rootView, id);
      if (userView == null) {
        break missingId;
      }

      return new UserLargeBinding((ConstraintLayout) rootView, infoContainer, userView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
