/*
 * Holds the ConstraintLayout root of a user nickname row and returns it from getRoot, typed as
 * View.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvinix.lorvinix.view.widget.UserNickName;

public final class UserNickNameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public UserNickNameBinding(@NonNull ConstraintLayout rootView, @NonNull SimpleDraweeView avatar,
      @NonNull TextView nickname, @NonNull SimpleDraweeView publisherIcon,
      @NonNull UserNickName userNickName) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the same ConstraintLayout that was given to the constructor.
    return rootView;
  }
}
