/*
 * Binds a small icon-and-text row: a LinearLayout root with a title, a description and an icon.
 * inflate creates the layout detached, optionally adds it to parent, then hands the root to bind.
 * bind finds the three children by id and either builds the binding or throws, naming the first
 * missing id.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.lorvinix.lorvinix.R;

public final class IconTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView icon;

  /**
   * Parameter names follow the layout ids while the fields use other names: textTitle becomes
   * content, textDesc becomes description and textIcon becomes icon.
   */
  public IconTextBinding(@NonNull LinearLayout rootView, @NonNull TextView textTitle,
      @NonNull TextView textDesc, @NonNull ImageView textIcon) {
    this.rootView = rootView;
    this.content = textTitle;
    this.description = textDesc;
    this.icon = textIcon;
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
  public static IconTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.icon_text, parent, false);
    if (attachToParent) {
      // If bind then throws, the root stays attached to parent; a non-null parent is needed
      // whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; throws NullPointerException naming the first one that is absent.
   */
  @NonNull
  public static IconTextBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in ctor order; the first absent view breaks out to the throw below.
    missingId: {
      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.textDesc;
      TextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      id = R.id.textIcon;
      ImageView textIcon = ViewBindings.findChildViewById(rootView, id);
      if (textIcon == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast fails with ClassCastException.
      return new IconTextBinding((LinearLayout) rootView, textTitle, textDesc, textIcon);
    }
    // For example, with textTitle present but textDesc absent, id is still R.id.textDesc when the
    // break fires, so the message names textDesc and textIcon is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
