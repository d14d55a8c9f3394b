/*
 * Binds the linear_button_text2 layout: a LinearLayoutCompat root with a MaterialButton, an
 * AppCompatTextView and a TextView. inflate creates the tree and hands it to bind. bind finds the
 * three views by id in order and builds the binding, or throws a NullPointerException naming the
 * first missing id.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.lorvinix.lorvinix.R;

public final class LinearButtonTextBinding2 implements ViewBinding {

    @NonNull
    public final LinearLayoutCompat root;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final AppCompatTextView text;
  @NonNull
  public final TextView actionBtn;


    public LinearButtonTextBinding2(@NonNull LinearLayoutCompat root, @NonNull MaterialButton button, @NonNull AppCompatTextView text,
      @NonNull TextView actionBtn) {
        this.root = root;
        this.button = button;
        this.text = text;
    this.actionBtn = actionBtn;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

  /**
   * Inflates the layout and, when attachToParent is set, adds it to parent before binding.
   */
  @NonNull
  public static LinearButtonTextBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so parent only shapes the layout params; the addView below attaches
    // the view when asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.linear_button_text2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; throws NullPointerException naming the first one that is absent.
   */
  @NonNull
  public static LinearButtonTextBinding2 bind(@NonNull View rootView) {
    // After a break, id still holds the id just tried; for example, it holds R.id.actionBtn if
    // only that view is missing, and the message names it.
    int id;
    // Lookups run in ctor order; the first absent view breaks out to the throw below.
    missingId: {
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.actionBtn;
      TextView actionBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionBtn == null) {
        break missingId;
      }

      // The cast requires a LinearLayoutCompat root; text must be an AppCompatTextView, while
      // actionBtn may be any TextView.
      return new LinearButtonTextBinding2((LinearLayoutCompat) rootView, button, text, actionBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
