package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvinix.lorvinix.view.widget.UserNickName;

/**
 * Binds a user row on a ConstraintLayout root: avatar, title, badge, subtitle and nickname widget.
 */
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

  /**
   * Arguments are positional. title and subtitle are both TextViews with badge between them, so
   * swapping them still compiles but binds the wrong text.
   */
  public UserRowBinding(@NonNull ConstraintLayout rootView, @NonNull SimpleDraweeView avatar,
      @NonNull TextView title, @NonNull ImageView badge, @NonNull TextView subtitle,
      @NonNull UserNickName nickName) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.title = title;
    this.badge = badge;
    this.subtitle = subtitle;
    this.nickName = nickName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
