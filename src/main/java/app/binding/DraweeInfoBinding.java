/*
 * Binds the drawee_info layout: inflate creates the view tree, bind checks thirteen child ids one
 * after another and passes the found views to the constructor, and the constructor stores the root
 * and the views that callers read as fields. Every lookup must succeed before any object is built,
 * so a layout that lacks one id fails inside bind with a NullPointerException instead of leaving a
 * field null. The two-argument inflate always attaches to parent, so it needs a non-null parent.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.lorvinix.lorvinix.R;

public final class DraweeInfoBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout contentLayout;
  @NonNull
  public final SimpleDraweeView cover;

  @NonNull
  public final TextView hideWarning;

  @NonNull
  public final TextView metaText;

  @NonNull
  public final TextView status;

  @NonNull
  public final ImageView tag;

  @NonNull
  public final TextView title;


  public DraweeInfoBinding(@NonNull View rootView, @NonNull SimpleDraweeView avatar,
      @NonNull TextView subtitleText, @NonNull TextView nameText, @NonNull TextView titleText,
      @NonNull ImageView primaryImage, @NonNull TextView dateText,
      @NonNull LinearLayout contentLayout,
      @NonNull SimpleDraweeView cover,
      @NonNull TextView hideWarning,
      @NonNull TextView metaText,
      @NonNull TextView status,
      @NonNull ImageView tag,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.cover = cover;
    this.hideWarning = hideWarning;
    this.metaText = metaText;
    this.status = status;
    this.tag = tag;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout into parent (attached), as a custom view that shows it as its content does.
   */
  @NonNull
  public static DraweeInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // Passes true, so a null parent reaches parent.addView in the three-argument form and throws
    // NullPointerException there.
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates the layout and, when attachToParent is set, adds it to parent before binding.
   */
  @NonNull
  public static DraweeInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes LayoutInflater return the layout's own root instead of parent, while a
    // non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.drawee_info, parent, false);
    if (attachToParent) {
      // Attaching by hand, and only on request, means the binding's root is the inflated view in
      // both cases.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; throws NullPointerException naming the first one that is absent.
   */
  @NonNull
  public static DraweeInfoBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Lookups run in ctor order; the first absent view breaks out to the throw below.
    missingId: {
      id = R.id.avatar;
      // findChildViewById searches the descendants of rootView but never matches rootView itself;
      // a root that is not a ViewGroup returns null, so bind then fails on the first id, avatar.
      SimpleDraweeView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.primaryImage;
      ImageView primaryImage = ViewBindings.findChildViewById(rootView, id);
      if (primaryImage == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.cover;
      SimpleDraweeView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.hideWarning;
      TextView hideWarning = ViewBindings.findChildViewById(rootView, id);
      if (hideWarning == null) {
        break missingId;
      }

      id = R.id.metaText;
      TextView metaText = ViewBindings.findChildViewById(rootView, id);
      if (metaText == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.tag;
      ImageView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned a view.
      return new DraweeInfoBinding(rootView, avatar, subtitleText, nameText, titleText,
          primaryImage, dateText, contentLayout, cover, hideWarning, metaText, status, tag, title);
    }
    // getResourceName gives the full package:id/name form; for example, a layout with no cover
    // view produces a message that ends in id/cover.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
