/*
 * Binds a linear row with a material button, a constraint container and four text views. inflate
 * creates the view tree unattached, adds it to the parent if asked, and passes it to bind. bind
 * finds seven children by id in constructor order and fails on the first one that is missing. The
 * constructor then maps the ids onto fields whose names differ from those ids.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.lorvinix.lorvinix.R;

public final class LinearButtonTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView text;
  @NonNull
  public final TextView description;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;


  /**
   * Ids and fields do not line up by name. footerText becomes button, the ConstraintLayout found
   * under title becomes container, headerText becomes title, and headerView becomes text. Only
   * description and value keep their names. Reading a field by its id name gives the wrong view.
   */
  public LinearButtonTextBinding(@NonNull LinearLayout rootView,
      @NonNull TextView button, @NonNull MaterialButton footerText, @NonNull ConstraintLayout title,
      @NonNull TextView headerText, @NonNull TextView headerView,
      @NonNull TextView description,
      @NonNull TextView value) {
    this.rootView = rootView;
    this.button = footerText;
    this.container = title;
    this.text = headerView;
    this.description = description;
    this.title = headerText;
    this.value = value;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and, when attachToParent is set, adds it to parent before binding.
   */
  @NonNull
  public static LinearButtonTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.linear_button_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; throws NullPointerException naming the first one that is absent.
   */
  @NonNull
  public static LinearButtonTextBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in ctor order; the first absent view breaks out to the throw below.
    missingId: {
      // id is assigned before each lookup, so the throw names the view that failed. For example,
      // if button and footerText are found but title is missing, the message reports R.id.title.
      id = R.id.button;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The id footerText refers to a MaterialButton, not a text view, and its view ends up in the
      // button field.
      id = R.id.footerText;
      MaterialButton footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The id title refers to a ConstraintLayout. The TextView the binding exposes as title is
      // the one found under headerText.
      id = R.id.title;
      ConstraintLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.headerView;
      TextView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // Arguments must follow the constructor order, because four of them share the TextView type
      // and would still compile if swapped. The root must be a LinearLayout, or the cast throws
      // ClassCastException.
      return new LinearButtonTextBinding((LinearLayout) rootView, button, footerText, title,
          headerText, headerView, description, value);
    }
    // getResourceName converts the failing numeric id into its readable name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
