/*
 * Binds a constraint-layout row by looking up five child views by id, and exposes them under more
 * names than there are views. bind checks each view in a fixed order and builds the binding only
 * when all five are found. Several fields hold the same view object, so a change made through one
 * name shows under the other: icon and closeBtn share one view, subtitle and content share one,
 * and badge and warnIcon share one.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.lorvinix.lorvinix.R;

public final class ConstraintImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialButton executeButton;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final AppCompatImageView badge;

  /** The connectivity warning reads the same views under these names: badge, icon and subtitle. */
  @NonNull
  public final AppCompatImageView warnIcon;

  /**
   * Holds the same ImageView as icon, which is the view found under R.id.actionIcon.
   */
  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView content;

  /**
   * Five views fill eight fields. actionIcon is stored as icon and closeBtn, text as subtitle and
   * content, and textTitle as badge and warnIcon. The view found under R.id.countLabel becomes
   * title, and the MaterialButton found under R.id.actionImage becomes executeButton.
   */
  public ConstraintImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView actionIcon,
      @NonNull TextView actionLabel, @NonNull MaterialButton image, @NonNull TextView text,
      @NonNull AppCompatImageView textTitle) {
    this.rootView = rootView;
    this.icon = actionIcon;
    this.title = actionLabel;
    this.executeButton = image;
    this.subtitle = text;
    this.badge = textTitle;
    this.warnIcon = textTitle;
    this.closeBtn = actionIcon;
    this.content = text;
  }

  /**
   * Throws NullPointerException when a required child is absent, so callers get a binding whose
   * fields are all filled, or no binding at all.
   */
  @NonNull
  public static ConstraintImageBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labelled block skips the return and jumps to the throw after it, with id
    // set to the view that failed. For example, if actionIcon is present but countLabel is
    // missing, id is R.id.countLabel and the message names that id.
    missingId: {
      ImageView actionIcon = ViewBindings.findChildViewById(rootView, R.id.actionIcon);
      if (actionIcon == null) {
        id = R.id.actionIcon;
        break missingId;
      }
      TextView actionLabel = ViewBindings.findChildViewById(rootView, R.id.countLabel);
      if (actionLabel == null) {
        id = R.id.countLabel;
        break missingId;
      }
      MaterialButton image = ViewBindings.findChildViewById(rootView, R.id.actionImage);
      if (image == null) {
        id = R.id.actionImage;
        break missingId;
      }
      TextView text = ViewBindings.findChildViewById(rootView, R.id.subtitleText);
      if (text == null) {
        id = R.id.subtitleText;
        break missingId;
      }
      AppCompatImageView textTitle = ViewBindings.findChildViewById(rootView, R.id.textTitle);
      if (textTitle == null) {
        id = R.id.textTitle;
        break missingId;
      }
      // The cast throws ClassCastException unless the root view is a ConstraintLayout.
      return new ConstraintImageBinding((ConstraintLayout) rootView, actionIcon, actionLabel, image,
          text, textTitle);
    }
    // getResourceName turns the numeric id into its full resource name, such as package:id/entry,
    // so the error message names a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
