/*
 * Inflates and binds a ConstraintLayout row with two pairs of texts and two switches. inflate
 * builds the tree without attaching it, optionally adds it to parent, then calls bind. bind looks
 * up all six children by id and throws, naming the first absent one. titleText, subtitleText and
 * toggleSwitch come from different ids than content, description and switchBtn, so each field
 * holds its own widget.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.lorvinix.lorvinix.R;

public final class SwitchItemBinding implements ViewBinding {

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final SwitchCompat toggleSwitch;

    @NonNull
    public final ConstraintLayout rootLayout;
  /**
   * Looked up by R.id.content in bind; this is not another name for titleText.
   */
  @NonNull
  public final TextView content;

  @NonNull
  public final TextView description;

  @NonNull
  public final SwitchCompat switchBtn;


    /**
     * Six child parameters in lookup order. There are two pairs of the same type, so a swapped
     * argument would still compile.
     */
    public SwitchItemBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull SwitchCompat toggleSwitch,
      @NonNull TextView content,
      @NonNull TextView description,
      @NonNull SwitchCompat switchBtn) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.toggleSwitch = toggleSwitch;
    this.content = content;
    this.description = description;
    this.switchBtn = switchBtn;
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
  public static SwitchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent is passed with false so the root gets layout params from it without being attached
    // yet.
    View root = inflater.inflate(R.layout.switch_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Bind happens after the optional add, so a missing id can throw with the root already in
    // parent.
    return bind(root);
  }

  /**
   * Looks up each view by id; throws NullPointerException naming the first one that is absent.
   */
  @NonNull
  public static SwitchItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in ctor order; the first absent view breaks out to the throw below.
    missingId: {
      // The first three lookups cover the title, subtitle and toggle; a break leaves id on
      // whichever one returned null.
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

      id = R.id.toggleSwitch;
      SwitchCompat toggleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (toggleSwitch == null) {
        break missingId;
      }

      // For example, with a layout holding only the first three views: the content lookup returns
      // null, id stays R.id.content, and the message names it.
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.switchBtn;
      SwitchCompat switchBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchBtn == null) {
        break missingId;
      }

      // The root cast expects a ConstraintLayout.
      return new SwitchItemBinding((ConstraintLayout) rootView, titleText, subtitleText,
          toggleSwitch, content, description, switchBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
