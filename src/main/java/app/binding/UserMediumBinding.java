package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.lorvinix.view.widget.SvUserMedium;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvinix.lorvinix.R;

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


  /** Looked up by id in the constructor, under the name its callers read. */
  @NonNull
  public final SimpleDraweeView avatar;

  @NonNull
  public final SimpleDraweeView background;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView description;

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
    this.avatar = rootView.findViewById(R.id.avatar);
    this.background = rootView.findViewById(R.id.background);
    this.date = rootView.findViewById(R.id.date);
    this.description = rootView.findViewById(R.id.description);
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
