/*
 * Binds a row layout under a FrameLayout root: a LinearLayout row with a switch, two texts,
 * several images and a divider. bind finds nine views by id in constructor order and throws
 * NullPointerException naming the first missing one. The constructor stores them and then gives
 * seven of them a second field name. title and iv_check are the only stored views without an
 * alias.
 */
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
import androidx.viewbinding.ViewBindings;
import com.lorvinix.lorvinix.R;

public final class ToggleRowBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView arrow;

  /**
   * Typed as plain View, so any view type under R.id.divider satisfies bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final SimpleDraweeView ivSpinner;

  /**
   * Filled from the ivCheck argument and found under R.id.ivCheck; only the field name uses an
   * underscore.
   */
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

  /** The same views under the names that other callers read. */
  @NonNull
  public final LinearLayout row;

  @NonNull
  public final SwitchCompat switchCompat;

  @NonNull
  public final SimpleDraweeView avatar;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final View errorShadow;

  @NonNull
  public final ImageView btnClosePoll;

  @NonNull
  public final TextView tvNewOption;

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
    this.iv_check = ivCheck;
    this.layout = layout;
    this.switchButton = switchButton;
    this.title = title;
    this.tvName = tvName;
    // Aliases share the object: imageClose is ivRefresh, btnClosePoll is arrow and errorShadow is
    // divider, so hiding imageClose hides the refresh icon.
    this.row = this.layout;
    this.switchCompat = this.switchButton;
    this.avatar = this.ivSpinner;
    this.imageClose = this.ivRefresh;
    this.errorShadow = this.divider;
    this.btnClosePoll = this.arrow;
    this.tvNewOption = this.tvName;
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
  public static ToggleRowBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in ctor order; the first absent view breaks out to the throw below.
    missingId: {
      // A failed lookup leaves id at the id of the missing view, so if the first three are found
      // and ivSpinner is absent, the message names the ivSpinner id.
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivRefresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.ivSpinner;
      SimpleDraweeView ivSpinner = ViewBindings.findChildViewById(rootView, id);
      if (ivSpinner == null) {
        break missingId;
      }

      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.switchButton;
      SwitchCompat switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; the nine views are passed in the order they were
      // found.
      return new ToggleRowBinding((FrameLayout) rootView, arrow, divider, ivRefresh, ivSpinner,
          ivCheck, layout, switchButton, title, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
