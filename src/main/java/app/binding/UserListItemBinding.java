package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.lorvinix.lorvinix.view.widget.ListUser;

/**
 * Binding for a user list row: an action button and the ListUser widget, with a ConstraintLayout
 * root returned by getRoot.
 */
public final class UserListItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ListUser userList;

  public UserListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull ListUser userList) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.userList = userList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
