package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvinix.lorvinix.view.widget.UserNickName;

/**
 * Keeps only the root view, typed as View; getRoot returns it as passed in.
 */
public final class AvatarBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public AvatarBinding(@NonNull View rootView, @NonNull SimpleDraweeView avatar,
      @NonNull UserNickName nickName) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
