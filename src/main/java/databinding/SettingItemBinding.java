/*
 * Binds the settings row layout to typed fields. inflate builds the view tree without attaching
 * it, then bind finds each required child by id and passes all five to the constructor. A caller
 * gets either a complete binding or a NullPointerException naming the first id the layout lacks.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvinix.lorvinix.R;

/**
 * A settings row: its title, detail and content texts, the more arrow and the bottom line.
 */
public final class SettingItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView settingItemText;

  @NonNull
  public final TextView settingItemDetailText;

  @NonNull
  public final TextView settingItemContentText;

  @NonNull
  public final ImageView settingArrow;

  @NonNull
  public final View baseline;

  public SettingItemBinding(@NonNull LinearLayout rootView, @NonNull TextView settingItemText,
      @NonNull TextView settingItemDetailText, @NonNull TextView settingItemContentText,
      @NonNull ImageView settingArrow, @NonNull View baseline) {
    this.rootView = rootView;
    this.settingItemText = settingItemText;
    this.settingItemDetailText = settingItemDetailText;
    this.settingItemContentText = settingItemContentText;
    this.settingArrow = settingArrow;
    this.baseline = baseline;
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
  public static SettingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach false still gives the row the parent's layout params, while the
    // call returns the row itself rather than the parent, so bind always receives the row's own
    // root.
    View root = inflater.inflate(R.layout.setting_item, parent, false);
    if (attachToParent) {
      // Setting attachToParent to true requires a non-null parent, since the row is added to it
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; throws NullPointerException naming the first one that is absent.
   */
  @NonNull
  public static SettingItemBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that the throw below can report whichever lookup
    // failed.
    int id;
    // Lookups run in ctor order; the first absent view breaks out to the throw below.
    missingId: {
      id = R.id.settingItemText;
      TextView settingItemText = ViewBindings.findChildViewById(rootView, id);
      if (settingItemText == null) {
        break missingId;
      }

      id = R.id.settingItemDetailText;
      TextView settingItemDetailText = ViewBindings.findChildViewById(rootView, id);
      if (settingItemDetailText == null) {
        break missingId;
      }

      id = R.id.settingItemContentText;
      TextView settingItemContentText = ViewBindings.findChildViewById(rootView, id);
      if (settingItemContentText == null) {
        break missingId;
      }

      id = R.id.settingArrow;
      ImageView settingArrow = ViewBindings.findChildViewById(rootView, id);
      if (settingArrow == null) {
        break missingId;
      }

      id = R.id.baseline;
      View baseline = ViewBindings.findChildViewById(rootView, id);
      if (baseline == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new SettingItemBinding((LinearLayout) rootView, settingItemText, settingItemDetailText,
          settingItemContentText, settingArrow, baseline);
    }
    // Turns the numeric id into its full resource name, so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
