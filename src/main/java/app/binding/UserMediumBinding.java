package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.lorvinix.view.widget.SvUserMedium;

/**
 * Binds one SvUserMedium widget inside a LinearLayoutCompat root. getRoot returns the wrapper, not
 * the widget.
 */
public final class UserMediumBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final SvUserMedium medium;

  public UserMediumBinding(@NonNull LinearLayoutCompat rootView, @NonNull SvUserMedium medium) {
    this.rootView = rootView;
    this.medium = medium;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
