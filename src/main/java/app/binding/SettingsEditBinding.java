/*
 * Binds a ConstraintLayout form that holds two AppCompatEditTexts, two AppCompatImageViews, a
 * SimpleDraweeView, three SimpleSettingViews and a hint TextView. bind finds these nine children
 * by id in constructor order and throws NullPointerException naming the first one missing. The
 * constructor stores them and repeats three of them under second names. It also makes one lookup
 * of its own, for ivFeedDrawPostClose, which is outside bind's checks.
 */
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
import androidx.viewbinding.ViewBindings;
import com.lorvinix.lorvinix.R;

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

  /** The same views under the names that other callers read. */
  @NonNull
  public final AppCompatEditText etFeedDrawPostName;

  @NonNull
  public final AppCompatEditText etFeedDrawPostCount;

  /**
   * Aliases firstIcon only; secondIcon has no second name.
   */
  @NonNull
  public final AppCompatImageView ivFeedDrawPostImageClose;

  /** Looked up by id in the constructor, under the name its callers read. */
  @NonNull
  public final View ivFeedDrawPostClose;

  /**
   * Each argument must come from bind or be found by the caller; only ivFeedDrawPostClose is found
   * here.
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
    // The aliases read the fields just set, so these lines must stay after those assignments. The
    // compiler rejects reading a final field before it is assigned.
    this.etFeedDrawPostName = this.firstEditText;
    this.etFeedDrawPostCount = this.secondEditText;
    this.ivFeedDrawPostImageClose = this.firstIcon;
    // View.findViewById also matches rootView itself, then searches its descendants. A layout
    // without this id does not make bind throw, because bind never looks for it.
    this.ivFeedDrawPostClose = rootView.findViewById(R.id.ivFeedDrawPostClose);
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Looks up each view by id; throws NullPointerException naming the first one that is absent.
   */
  @NonNull
  public static SettingsEditBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in ctor order; the first absent view breaks out to the throw below.
    missingId: {
      // Each lookup overwrites id before searching, so after a break id names the view that
      // failed.
      id = R.id.firstEditText;
      AppCompatEditText firstEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstEditText == null) {
        break missingId;
      }

      id = R.id.secondEditText;
      AppCompatEditText secondEditText = ViewBindings.findChildViewById(rootView, id);
      if (secondEditText == null) {
        break missingId;
      }

      id = R.id.firstIcon;
      AppCompatImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.secondIcon;
      AppCompatImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.avatarImage;
      SimpleDraweeView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.firstSetting;
      SimpleSettingView firstSetting = ViewBindings.findChildViewById(rootView, id);
      if (firstSetting == null) {
        break missingId;
      }

      id = R.id.secondSetting;
      SimpleSettingView secondSetting = ViewBindings.findChildViewById(rootView, id);
      if (secondSetting == null) {
        break missingId;
      }

      id = R.id.thirdSetting;
      SimpleSettingView thirdSetting = ViewBindings.findChildViewById(rootView, id);
      if (thirdSetting == null) {
        break missingId;
      }

      id = R.id.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout. After the cast,
      // the constructor makes its extra ivFeedDrawPostClose lookup.
      return new SettingsEditBinding((ConstraintLayout) rootView, firstEditText, secondEditText,
          firstIcon, secondIcon, avatarImage, firstSetting, secondSetting, thirdSetting, hintText);
    }
    // For example, when every view is present except the third SimpleSettingView, id holds
    // R.id.thirdSetting and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
