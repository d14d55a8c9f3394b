/*
 * Holds a FrameLayout root with an avatar and three TextViews for name, title and subtitle, set
 * once by the constructor. getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public final class UserCardBinding4 implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SimpleDraweeView avatar;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Three TextView parameters follow one another, so argument order alone decides which text lands
   * in which field.
   */
  public UserCardBinding4(@NonNull FrameLayout rootView, @NonNull SimpleDraweeView avatar,
      @NonNull TextView nameText, @NonNull TextView titleText, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.nameText = nameText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
