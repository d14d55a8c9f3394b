package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public final class ToggleRowBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final SimpleDraweeView ivSpinner;

  @NonNull
  public final ImageView iv_check;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final SwitchCompat switchButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvName;

  /**
   * arrow, ivRefresh and ivCheck are all ImageView, and title and tvName are both TextView, so
   * swapped arguments compile but bind the wrong views.
   */
  public ToggleRowBinding(@NonNull FrameLayout rootView, @NonNull ImageView arrow,
      @NonNull View divider, @NonNull ImageView ivRefresh,
      @NonNull SimpleDraweeView ivSpinner, @NonNull ImageView ivCheck,
      @NonNull LinearLayout layout, @NonNull SwitchCompat switchButton,
      @NonNull TextView title, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.divider = divider;
    this.ivRefresh = ivRefresh;
    this.ivSpinner = ivSpinner;
    // The field is iv_check while the argument is ivCheck. Renaming either side means updating
    // this assignment and every caller using iv_check.
    this.iv_check = ivCheck;
    this.layout = layout;
    this.switchButton = switchButton;
    this.title = title;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
