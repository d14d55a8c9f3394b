/*
 * Holds a LinearLayout root with an avatar, a name TextView and a followButton, set once by the
 * constructor and read as final fields. getRoot returns the root view for the ViewBinding
 * contract.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;

public final class AvatarTextBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView avatar;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final MaterialButton followButton;

  /**
   * No lookup happens here: the caller supplies each view already found.
   */
  public AvatarTextBinding2(@NonNull LinearLayout rootView, @NonNull SimpleDraweeView avatar,
      @NonNull TextView nameText, @NonNull MaterialButton followButton) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.nameText = nameText;
    this.followButton = followButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
