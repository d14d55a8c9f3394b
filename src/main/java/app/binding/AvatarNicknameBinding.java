package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvinix.lorvinix.view.widget.UserNickName;

/**
 * Keeps only the root view, typed as View; getRoot returns it exactly as passed in.
 */
public final class AvatarNicknameBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public AvatarNicknameBinding(@NonNull View rootView, @NonNull SimpleDraweeView avatar,
      @NonNull TextView title, @NonNull UserNickName nickName, @NonNull TextView subtitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
