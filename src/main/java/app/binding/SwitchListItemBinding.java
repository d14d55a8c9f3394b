/*
 * Binds a settings-style row that holds a large text item and a SwitchCompat under a LinearLayout
 * root. inflate creates the row detached, attaches it when asked, and then bind finds both
 * children by id and builds the binding, throwing with the missing id's resource name if either is
 * absent.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.lorvinix.view.widget.ListTextItemLarge;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.lorvinix.lorvinix.R;

public final class SwitchListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SwitchCompat switchListItemContent;

  @NonNull
  public final ListTextItemLarge listItem;

  @NonNull
  public final SwitchCompat switchCompat;

  /**
   * switchContent is stored as listItem, and the switch is stored twice, so switchListItemContent
   * and switchCompat are the same object.
   */
  public SwitchListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ListTextItemLarge switchContent, @NonNull SwitchCompat switchListItemContent) {
    this.rootView = rootView;
    this.switchListItemContent = switchListItemContent;
    this.listItem = switchContent;
    this.switchCompat = switchListItemContent;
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
  public static SwitchListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps root as the row itself; parent is touched only by the addView
    // below, which needs it to be non-null.
    View root = inflater.inflate(R.layout.switch_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; throws NullPointerException naming the first one that is absent.
   */
  @NonNull
  public static SwitchListItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in ctor order; the first absent view breaks out to the throw below.
    missingId: {
      // switchContent is looked up first; if both children are missing, only its id appears in the
      // message.
      id = R.id.switchContent;
      ListTextItemLarge switchContent = ViewBindings.findChildViewById(rootView, id);
      if (switchContent == null) {
        break missingId;
      }

      id = R.id.switchListItemContent;
      SwitchCompat switchListItemContent = ViewBindings.findChildViewById(rootView, id);
      if (switchListItemContent == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast to succeed.
      return new SwitchListItemBinding((LinearLayout) rootView, switchContent, switchListItemContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
