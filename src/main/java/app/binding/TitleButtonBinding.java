/*
 * Binds a row with a button and a label text inside a ConstraintLayout. bind takes an already
 * inflated root, finds the button and then the label by id, and builds the binding only when both
 * exist; otherwise it throws naming the first missing id.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import androidx.viewbinding.ViewBindings;
import com.lorvinix.lorvinix.R;

public final class TitleButtonBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final TextView labelText;

    public TitleButtonBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull MaterialButton actionButton,
            @NonNull TextView labelText) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

  /**
   * Looks up each view by id; throws NullPointerException naming the first one that is absent.
   */
  @NonNull
  public static TitleButtonBinding bind(@NonNull View rootView) {
    // Tracks which id is being looked up, so the error names it.
    int id;
    // Lookups run in ctor order; the first absent view breaks out to the throw below.
    missingId: {
      id = R.id.actionButton;
      // If the button is missing, the label is never searched, so the message names only
      // actionButton.
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; any other root type throws ClassCastException.
      return new TitleButtonBinding((ConstraintLayout) rootView, actionButton, labelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
