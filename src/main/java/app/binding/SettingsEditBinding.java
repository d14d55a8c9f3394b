package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvinix.lorvinix.view.widget.SimpleSettingView;

/**
 * Binding for a settings form: two edit fields with icons, an avatar, three setting rows and a
 * hint.
 */
public final class SettingsEditBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText firstEditText;

  @NonNull
  public final AppCompatEditText secondEditText;

  @NonNull
  public final AppCompatImageView firstIcon;

  @NonNull
  public final AppCompatImageView secondIcon;

  @NonNull
  public final SimpleDraweeView avatarImage;

  @NonNull
  public final SimpleSettingView firstSetting;

  @NonNull
  public final SimpleSettingView secondSetting;

  @NonNull
  public final SimpleSettingView thirdSetting;

  @NonNull
  public final TextView hintText;

  /**
   * The edit texts, icons and setting rows come in same-typed groups. Swapping arguments within a
   * group compiles but binds the wrong views.
   */
  public SettingsEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText firstEditText, @NonNull AppCompatEditText secondEditText,
      @NonNull AppCompatImageView firstIcon, @NonNull AppCompatImageView secondIcon,
      @NonNull SimpleDraweeView avatarImage, @NonNull SimpleSettingView firstSetting,
      @NonNull SimpleSettingView secondSetting, @NonNull SimpleSettingView thirdSetting,
      @NonNull TextView hintText) {
    this.rootView = rootView;
    this.firstEditText = firstEditText;
    this.secondEditText = secondEditText;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.avatarImage = avatarImage;
    this.firstSetting = firstSetting;
    this.secondSetting = secondSetting;
    this.thirdSetting = thirdSetting;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
