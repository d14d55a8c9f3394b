/*
 * Inflates and binds a settings row made of an image, a switch, a title and a subtitle inside a
 * ConstraintLayout. inflate creates the view tree, optionally appends it to a parent, then hands
 * the root to bind. bind looks up the four children in constructor order, and either builds the
 * binding or throws naming the first absent id.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.lorvinix.lorvinix.R;

public final class SwitchSettingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final SimpleDraweeView imageView;

    @NonNull
    public final SwitchCompat switchView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    public SwitchSettingBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull SimpleDraweeView imageView,
            @NonNull SwitchCompat switchView,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.switchView = switchView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

  /**
   * Inflates the layout and, when attachToParent is set, adds it to parent before binding.
   */
  @NonNull
  public static SwitchSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with parent but attachToRoot false resolves layout parameters against parent
    // without adding the view yet.
    View root = inflater.inflate(R.layout.switch_setting, parent, false);
    // parent is not null-checked here, so a caller passing attachToParent as true must also pass a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; throws NullPointerException naming the first one that is absent.
   */
  @NonNull
  public static SwitchSettingBinding bind(@NonNull View rootView) {
    // Holds the id being tried, so after a break it names the view that was not found.
    int id;
    // Lookups run in ctor order; the first absent view breaks out to the throw below.
    missingId: {
      id = R.id.imageView;
      SimpleDraweeView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.switchView;
      // The type SwitchCompat is inferred from the variable; a view of another class under this id
      // throws ClassCastException.
      SwitchCompat switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout or the cast throws.
      return new SwitchSettingBinding((ConstraintLayout) rootView, imageView, switchView, titleText,
          subtitleText);
    }
    // For example, with imageView and switchView found but titleText absent, id is R.id.titleText
    // and the message ends with id/titleText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
