package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.lorvinix.view.widget.SvUserMedium;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binds one SvUserMedium widget inside a LinearLayoutCompat root. getRoot returns the wrapper, not
 * the widget.
 */
public final class UserMediumBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final SvUserMedium medium;
  @NonNull
  public final LinearLayout contentFrame;

  @NonNull
  public final TextView readMoreText;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final View userMedium;


  public UserMediumBinding(@NonNull LinearLayoutCompat rootView, @NonNull SvUserMedium medium,
      @NonNull LinearLayout contentFrame,
      @NonNull TextView readMoreText,
      @NonNull LinearLayout rootLayout,
      @NonNull View userMedium) {
    this.rootView = rootView;
    this.medium = medium;
    this.contentFrame = contentFrame;
    this.readMoreText = readMoreText;
    this.rootLayout = rootLayout;
    this.userMedium = userMedium;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
