/*
 * Binds a row with two avatar images and two text views under a LinearLayout root: one avatar with
 * a name, and one comment avatar with comment text. inflate produces the row detached, optionally
 * attaches it, then bind looks up all four children in constructor order and either builds the
 * binding or throws, naming the first absent id.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.lorvinix.lorvinix.R;

public final class UserAvatarTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView avatar;

  @NonNull
  public final TextView userName;
  @NonNull
  public final SimpleDraweeView feedCommentAvatar;

  @NonNull
  public final TextView feedCommentComment;


  /**
   * Each argument is stored in its same-named field. The two SimpleDraweeView arguments share a
   * type, as do the two TextView arguments, so swapping either pair would compile but bind the
   * wrong views.
   */
  public UserAvatarTextBinding(@NonNull LinearLayout rootView, @NonNull SimpleDraweeView avatar,
      @NonNull TextView userName,
      @NonNull SimpleDraweeView feedCommentAvatar,
      @NonNull TextView feedCommentComment) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.userName = userName;
    this.feedCommentAvatar = feedCommentAvatar;
    this.feedCommentComment = feedCommentComment;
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
  public static UserAvatarTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps root as the row; when attachToParent is true, parent must be
    // non-null, and the row stays attached even if bind fails.
    View root = inflater.inflate(R.layout.user_avatar_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; throws NullPointerException naming the first one that is absent.
   */
  @NonNull
  public static UserAvatarTextBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in ctor order; the first absent view breaks out to the throw below.
    missingId: {
      id = R.id.avatar;
      SimpleDraweeView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.feedCommentAvatar;
      SimpleDraweeView feedCommentAvatar = ViewBindings.findChildViewById(rootView, id);
      if (feedCommentAvatar == null) {
        break missingId;
      }

      id = R.id.feedCommentComment;
      TextView feedCommentComment = ViewBindings.findChildViewById(rootView, id);
      if (feedCommentComment == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast to succeed.
      return new UserAvatarTextBinding((LinearLayout) rootView, avatar, userName, feedCommentAvatar,
          feedCommentComment);
    }
    // Example: avatar and userName are found but feedCommentAvatar is missing, so the third break
    // fires with id set to R.id.feedCommentAvatar; that name follows the message prefix, and
    // feedCommentComment is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
