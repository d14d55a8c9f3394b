package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import android.widget.FrameLayout;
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
  public final LinearLayout rootView;

  @NonNull
  public final SvUserMedium medium;
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final TextView readMoreText;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final SvUserMedium userMedium;


  /** Looked up by id in the constructor, under the name its callers read. */
  @NonNull
  public final SimpleDraweeView avatar;

  @NonNull
  public final SimpleDraweeView background;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView description;

  /**
   * The comment row: the comment text, the frame each row type fills with what was commented on,
   * and the commenter; medium and rootLayout name the same views.
   */
  public UserMediumBinding(@NonNull LinearLayout rootView, @NonNull TextView readMoreText,
      @NonNull FrameLayout contentFrame, @NonNull SvUserMedium userMedium) {
    this.rootView = rootView;
    this.medium = userMedium;
    this.contentFrame = contentFrame;
    this.readMoreText = readMoreText;
    this.rootLayout = rootView;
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
