/*
 * Binds one user row built from the user_item layout: an image, four TextViews and a
 * ConstraintLayout root. The two-argument inflate inflates the layout, finds six children by id
 * and builds the binding. The three-argument inflate calls it and then, if asked, adds the root to
 * parent. The date, location and status fields point at the same views as nameText, subtitleText
 * and countText.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvinix.lorvinix.R;

public final class UserItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView avatarImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView timeText;
  /** nameText, countText and subtitleText under the names of the rows that show a date. */
  @NonNull
  public final TextView date;

  /**
   * Typed View, so TextView methods of subtitleText are not reachable through this name.
   */
  @NonNull
  public final View location;

  @NonNull
  public final TextView status;


  /**
   * The TextViews come first and the root and image last. Four parameters share the type TextView,
   * so a swap among them would compile and bind the wrong text.
   */
  public UserItemBinding(@NonNull TextView nameText,
      @NonNull TextView subtitleText, @NonNull TextView countText, @NonNull TextView timeText,
      @NonNull ConstraintLayout rootView, @NonNull SimpleDraweeView avatarImage) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.subtitleText = subtitleText;
    this.countText = countText;
    this.timeText = timeText;
    this.date = nameText;
    this.location = subtitleText;
    this.status = countText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates as below and, when attachToParent is set, adds the root to parent.
   */
  @NonNull
  public static UserItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The binding is built, with every lookup checked, before the root is added. parent must be
    // non-null when attachToParent is true, since addView is called on it.
    UserItemBinding binding = inflate(inflater, parent);
    if (attachToParent) {
      parent.addView(binding.rootView);
    }
    return binding;
  }

  @NonNull
  public static UserItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // With attachToRoot false, parent only supplies layout params.
    View root = inflater.inflate(R.layout.user_item, parent, false);
    int id;
    missingId: {
      id = R.id.avatar_image;
      SimpleDraweeView avatarImage = ViewBindings.findChildViewById(root, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(root, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(root, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(root, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(root, id);
      if (timeText == null) {
        break missingId;
      }

      // text_layout must be present or inflate throws, though no field keeps it.
      id = R.id.text_layout;
      LinearLayout textLayout = ViewBindings.findChildViewById(root, id);
      if (textLayout == null) {
        break missingId;
      }

      return new UserItemBinding(nameText, subtitleText, countText, timeText,
          (ConstraintLayout) root, avatarImage);
    }
    // For example, a layout without count_text leaves id at R.id.count_text, and the message names
    // it.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
