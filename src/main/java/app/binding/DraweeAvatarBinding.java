/*
 * Binds a ConstraintLayout layout that holds a progress bar, a Drawee image, two images, a button,
 * an inner container, a centered view and an ad container. The usual route is inflate, which
 * inflates the layout unattached, adds it to the parent when asked, then hands it to bind. bind
 * resolves every child by id and fails fast on the first one missing. The constructor only stores
 * what it is given.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.lorvinix.lorvinix.R;

public final class DraweeAvatarBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final SimpleDraweeView avatarImage;

  @NonNull public final MaterialButton button;

  @NonNull public final ConstraintLayout container;

  @NonNull public final ImageView imageBottom;

  @NonNull public final ImageView imageTop;

  @NonNull public final ProgressBar progressBar;
  /**
   * Typed as plain View, so a view of any type with this id satisfies bind.
   */
  @NonNull
  public final View logoCenter;

  @NonNull
  public final LinearLayout splashScreenAdLayout;


  /**
   * Parameter order matches the lookups in bind, not the field order. imageTop and imageBottom
   * share a type, so swapping them compiles silently.
   */
  public DraweeAvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull SimpleDraweeView avatarImage,
      @NonNull ImageView imageTop, @NonNull ImageView imageBottom,
      @NonNull MaterialButton button, @NonNull ConstraintLayout container,
      @NonNull View logoCenter,
      @NonNull LinearLayout splashScreenAdLayout) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.button = button;
    this.container = container;
    this.imageBottom = imageBottom;
    this.imageTop = imageTop;
    this.progressBar = progressBar;
    this.logoCenter = logoCenter;
    this.splashScreenAdLayout = splashScreenAdLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout without a parent.
   */
  @NonNull
  public static DraweeAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, inflation has no parent to build layout params from, and the view is not
    // added anywhere.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and, when attachToParent is set, adds it to parent before binding.
   */
  @NonNull
  public static DraweeAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation always passes false for attaching, so the view returned is the layout's own top
    // view and not the parent. Attaching is done separately below, so bind still receives that top
    // view.
    View root = inflater.inflate(R.layout.drawee_avatar, parent, false);
    if (attachToParent) {
      // Adding happens before bind, so if an id is missing the exception is thrown after the view
      // is already in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; throws NullPointerException naming the first one that is absent.
   */
  @NonNull
  public static DraweeAvatarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in ctor order; the first absent view breaks out to the throw below.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.avatarImage;
      SimpleDraweeView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.imageTop;
      ImageView imageTop = ViewBindings.findChildViewById(rootView, id);
      if (imageTop == null) {
        break missingId;
      }

      id = R.id.imageBottom;
      ImageView imageBottom = ViewBindings.findChildViewById(rootView, id);
      if (imageBottom == null) {
        break missingId;
      }

      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.logoCenter;
      View logoCenter = ViewBindings.findChildViewById(rootView, id);
      if (logoCenter == null) {
        break missingId;
      }

      id = R.id.splashScreenAdLayout;
      LinearLayout splashScreenAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (splashScreenAdLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a ConstraintLayout. Calling bind with another
      // root type throws ClassCastException.
      return new DraweeAvatarBinding((ConstraintLayout) rootView, progressBar, avatarImage,
          imageTop, imageBottom, button, container, logoCenter, splashScreenAdLayout);
    }
    // id still holds the last id tried, which is the one that was not found, so the message names
    // exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
