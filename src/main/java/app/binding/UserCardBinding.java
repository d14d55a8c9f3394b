/*
 * Binds the user_card layout: a ConstraintLayout with a name text, an avatar image and a nickname
 * view, which bind requires. It also holds avatar, titleText and topFansTag, which the constructor
 * finds itself with findViewById. inflate creates the tree, optionally attaches it, then calls
 * bind. bind checks the three required ids in order and constructs only when all are found.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvinix.lorvinix.view.widget.UserNickName;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.lorvinix.lorvinix.R;

public final class UserCardBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final SimpleDraweeView avatarImage;

    @NonNull
    public final UserNickName nickName;

    /** Looked up by id in the constructor, under the name its callers read. */
    @NonNull
    public final SimpleDraweeView avatar;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView topFansTag;

    public UserCardBinding(@NonNull ConstraintLayout rootView,
                           @NonNull TextView nameText,
                           @NonNull SimpleDraweeView avatarImage,
                           @NonNull UserNickName nickName) {
        this.rootView = rootView;
        this.nameText = nameText;
        this.avatarImage = avatarImage;
        this.nickName = nickName;
        // These lookups run on every construction, including when bind creates the object, and
        // they search the whole tree under rootView.
        this.avatar = rootView.findViewById(R.id.avatar);
        this.titleText = rootView.findViewById(R.id.titleText);
        this.topFansTag = rootView.findViewById(R.id.topFansTag);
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
  public static UserCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is passed for layout params only; attaching is done explicitly below.
    View root = inflater.inflate(R.layout.user_card, parent, false);
    if (attachToParent) {
      // Attachment comes before bind, so a missing view throws after root is already in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; throws NullPointerException naming the first one that is absent.
   */
  @NonNull
  public static UserCardBinding bind(@NonNull View rootView) {
    // Holds the current lookup's id for the error message after a break.
    int id;
    // Lookups run in ctor order; the first absent view breaks out to the throw below.
    missingId: {
      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.avatarImage;
      SimpleDraweeView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.nickName;
      UserNickName nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new UserCardBinding((ConstraintLayout) rootView, nameText, avatarImage, nickName);
    }
    // For example, with only nickName absent, the message names id/nickName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
