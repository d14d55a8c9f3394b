/*
 * Binds a user row laid out in a ConstraintLayout: avatar and cover images, title, subtitle, date
 * and message text views, badge and icon images, and a UserNickName view. inflate builds the
 * user_row_item layout and sends it through bind, which resolves all nine children by id before
 * the constructor runs. Every row built this way therefore has all ten fields filled.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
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

public final class UserRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView avatar;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final UserNickName nickName;
  @NonNull
  public final SimpleDraweeView cover;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView message;


  /**
   * Stores the ten references as given, with parameters in the same order as the lookups in bind.
   * Several share a type, such as avatar and cover, or title, subtitle, date and message, so a
   * swapped argument still compiles.
   */
  public UserRowBinding(@NonNull ConstraintLayout rootView, @NonNull SimpleDraweeView avatar,
      @NonNull TextView title, @NonNull ImageView badge, @NonNull TextView subtitle,
      @NonNull UserNickName nickName,
      @NonNull SimpleDraweeView cover,
      @NonNull TextView date,
      @NonNull ImageView icon,
      @NonNull TextView message) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.title = title;
    this.badge = badge;
    this.subtitle = subtitle;
    this.nickName = nickName;
    this.cover = cover;
    this.date = date;
    this.icon = icon;
    this.message = message;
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
  public static UserRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root gets its layout params from parent even when it is not attached, and is added to
    // parent only when the flag is set. A null parent with the flag set throws at addView.
    View root = inflater.inflate(R.layout.user_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; throws NullPointerException naming the first one that is absent.
   */
  @NonNull
  public static UserRowBinding bind(@NonNull View rootView) {
    // Holds the id being sought so the throw after the block can name it; it is reassigned before
    // each lookup.
    int id;
    // Lookups run in ctor order; the first absent view breaks out to the throw below.
    missingId: {
      id = R.id.avatar;
      SimpleDraweeView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.badge;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.nickName;
      UserNickName nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.cover;
      SimpleDraweeView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // message is the ninth and last lookup, so the exception names it only when the other eight
      // views were all present.
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; otherwise ClassCastException
      // is thrown here, after every lookup has succeeded.
      return new UserRowBinding((ConstraintLayout) rootView, avatar, title, badge, subtitle,
          nickName, cover, date, icon, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
