/*
 * Binds the user_text_item layout, which holds a follow text view, two ListUser widgets and a
 * confirmed-status text view. inflate creates the root, adds it to parent when asked and passes it
 * to bind. bind finds the four children by id and builds the binding.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.lorvinix.view.widget.ListUser;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.lorvinix.lorvinix.R;

public final class UserTextItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView followBtn;

    @NonNull

    public final ListUser userBox;
  /**
   * user and userBox are both ListUser, but bind takes them from different ids, R.id.user and
   * R.id.userBox, so they are two distinct widgets rather than aliases.
   */
  @NonNull
  public final ListUser user;

  @NonNull
  public final TextView confirmedStatus;


    public UserTextItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView followBtn, @NonNull ListUser userBox,
      @NonNull ListUser user, @NonNull TextView confirmedStatus) {
        this.rootView = rootView;
        this.followBtn = followBtn;
        this.userBox = userBox;
    this.user = user;
    this.confirmedStatus = confirmedStatus;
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
  public static UserTextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; throws NullPointerException naming the first one that is absent.
   */
  @NonNull
  public static UserTextItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in ctor order; the first absent view breaks out to the throw below.
    missingId: {
      // For example, if followBtn and userBox are found but user is not, the break leaves id at
      // R.id.user and the exception names that view. confirmedStatus is then never looked up.
      id = R.id.followBtn;
      TextView followBtn = ViewBindings.findChildViewById(rootView, id);
      if (followBtn == null) {
        break missingId;
      }

      id = R.id.userBox;
      ListUser userBox = ViewBindings.findChildViewById(rootView, id);
      if (userBox == null) {
        break missingId;
      }

      id = R.id.user;
      ListUser user = ViewBindings.findChildViewById(rootView, id);
      if (user == null) {
        break missingId;
      }

      id = R.id.confirmedStatus;
      TextView confirmedStatus = ViewBindings.findChildViewById(rootView, id);
      if (confirmedStatus == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout means bind must receive the layout's own root; any
      // other view type fails with a ClassCastException.
      return new UserTextItemBinding((ConstraintLayout) rootView, followBtn, userBox, user, confirmedStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
