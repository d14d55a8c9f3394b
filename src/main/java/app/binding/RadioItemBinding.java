/*
 * Inflates and binds a row under a LinearLayout: an avatar image, a name text and a radio button.
 * inflate builds the view tree without attaching it, optionally adds it to the parent, then passes
 * it to bind. bind finds each child by id and throws, naming the first one that is absent.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.lorvinix.lorvinix.R;

public final class RadioItemBinding implements ViewBinding {

    @NonNull
    public final SimpleDraweeView avatarImage;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final RadioButton radioButton;

    @NonNull
    public final LinearLayout rootLayout;

    public RadioItemBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull SimpleDraweeView avatarImage,
            @NonNull TextView nameText,
            @NonNull RadioButton radioButton) {
        this.rootLayout = rootLayout;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.radioButton = radioButton;
    }

    @Override
    public @NonNull
    View getRoot() {
        return rootLayout;
    }

  /**
   * Inflates the layout and, when attachToParent is set, adds it to parent before binding.
   */
  @NonNull
  public static RadioItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the root from parent,
    // while the actual attach waits for the next step.
    View root = inflater.inflate(R.layout.radio_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set fails here with NullPointerException.
      parent.addView(root);
    }
    // Binding runs after the add, so a missing id throws with the root already inside parent.
    return bind(root);
  }

  /**
   * Looks up each view by id; throws NullPointerException naming the first one that is absent.
   */
  @NonNull
  public static RadioItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in ctor order; the first absent view breaks out to the throw below.
    missingId: {
      id = R.id.avatarImage;
      SimpleDraweeView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      // For example, if the layout lacks nameText: the avatar lookup succeeds, id is set to
      // R.id.nameText, the lookup returns null, and the break leaves id on nameText for the
      // message.
      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.radioButton;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      // The cast expects the inflated root to be a LinearLayout.
      return new RadioItemBinding((LinearLayout) rootView, avatarImage, nameText, radioButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
