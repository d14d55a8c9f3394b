/*
 * Binds a header layout with a ConstraintLayout root, an AppCompatImageView icon, a
 * SimpleDraweeView image and four text views: title, subtitle, count and label. bind builds it
 * from an inflated view by looking each child up by id and passing all six to the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvinix.lorvinix.R;

public final class ProfileHeaderBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final SimpleDraweeView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView label;

  public ProfileHeaderBinding2(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull SimpleDraweeView image, @NonNull TextView title,
      @NonNull TextView subtitle, @NonNull TextView count, @NonNull TextView label) {
    this.rootView = rootView;
    this.icon = icon;
    this.image = image;
    this.title = title;
    this.subtitle = subtitle;
    this.count = count;
    this.label = label;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Finds the six children in the order icon, image, title, subtitle, count, label and stops at
   * the first one that is missing, throwing a NullPointerException that names its resource. A root
   * that is not a ConstraintLayout fails the cast with ClassCastException instead.
   */
  @NonNull
  public static ProfileHeaderBinding2 bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the view it was seeking, so
    // only the first missing view is reported even when several are absent.
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.image;
      SimpleDraweeView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new ProfileHeaderBinding2((ConstraintLayout) rootView, icon, image, title, subtitle,
          count, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
