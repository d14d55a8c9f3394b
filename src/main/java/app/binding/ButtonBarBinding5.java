/*
 * Binds the button_bar5 layout, a LinearLayoutCompat holding an action button and text views, to
 * final fields. inflate builds the view tree, optionally adds it to parent and hands the root to
 * bind. bind finds five children by id in order and throws a NullPointerException naming the first
 * absent one, so it never returns a binding with a null field. bind can also be called on its own
 * for a root that was inflated elsewhere.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.lorvinix.lorvinix.R;

public final class ButtonBarBinding5 implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final MaterialButton actionButton;
  @NonNull
  public final TextView description;

  @NonNull
  public final TextView title;


    public ButtonBarBinding5(@NonNull LinearLayoutCompat rootView,
            @NonNull MaterialButton actionButton, @NonNull TextView buttonKicker,
            @NonNull TextView buttonTitle,
      @NonNull TextView description,
      @NonNull TextView title) {
        this.rootView = rootView;
        this.actionButton = actionButton;
    this.description = description;
    this.title = title;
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
  public static ButtonBarBinding5 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view separately keeps the returned view the
    // layout's own root rather than parent, which the cast in bind relies on.
    View root = inflater.inflate(R.layout.button_bar5, parent, false);
    // parent is marked Nullable, but when attachToParent is true it must be non-null or addView
    // fails before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; throws NullPointerException naming the first one that is absent.
   */
  @NonNull
  public static ButtonBarBinding5 bind(@NonNull View rootView) {
    int id;
    // Lookups run in ctor order; the first absent view breaks out to the throw below.
    missingId: {
      id = R.id.actionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // All five ids must resolve, including buttonKicker and buttonTitle; bind rejects the layout
      // when any one of them is absent.
      id = R.id.buttonKicker;
      TextView buttonKicker = ViewBindings.findChildViewById(rootView, id);
      if (buttonKicker == null) {
        break missingId;
      }

      id = R.id.buttonTitle;
      TextView buttonTitle = ViewBindings.findChildViewById(rootView, id);
      if (buttonTitle == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires a LinearLayoutCompat root; any other root type throws ClassCastException
      // instead of the NullPointerException used for missing children.
      return new ButtonBarBinding5((LinearLayoutCompat) rootView, actionButton, buttonKicker,
          buttonTitle, description, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
