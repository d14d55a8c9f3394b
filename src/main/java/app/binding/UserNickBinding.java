package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvinix.lorvinix.view.widget.UserNickName;

/**
 * Exposes only the root, typed as plain View; getRoot returns that same instance.
 */
public final class UserNickBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public UserNickBinding(@NonNull View rootView, @NonNull SimpleDraweeView artistIcon,
      @NonNull TextView artistName, @NonNull UserNickName nickname) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
