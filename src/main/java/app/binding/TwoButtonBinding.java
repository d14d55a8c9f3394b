/*
 * Inflates and binds a ConstraintLayout with two material buttons, a title text, a subtitle text
 * and two further views, nextWeek and previousWeek. inflate creates the tree without attaching it,
 * optionally adds it to parent, then calls bind. bind finds all six children by id in constructor
 * order and throws NullPointerException naming the first absent id.
 */
package app.binding;

import android.view.View;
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

public final class TwoButtonBinding implements ViewBinding {

    @NonNull
    public final MaterialButton primaryButton;

    @NonNull
    public final MaterialButton secondaryButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ConstraintLayout rootLayout;
  /**
   * Typed as plain View, so bind accepts any widget at this id and the caller sees only View
   * methods.
   */
  @NonNull
  public final View nextWeek;

  @NonNull
  public final View previousWeek;


    /**
     * Six child views in lookup order. The two buttons share a type, as do the two texts and the
     * two week views, so swapped arguments still compile.
     */
    public TwoButtonBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull MaterialButton primaryButton,
            @NonNull MaterialButton secondaryButton,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
      @NonNull View nextWeek,
      @NonNull View previousWeek) {
        this.rootLayout = rootLayout;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    this.nextWeek = nextWeek;
    this.previousWeek = previousWeek;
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
  public static TwoButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The false flag keeps the root detached while still taking layout params from parent.
    View root = inflater.inflate(R.layout.two_button, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is set with no parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; throws NullPointerException naming the first one that is absent.
   */
  @NonNull
  public static TwoButtonBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a break, it names the view that was null.
    int id;
    // Lookups run in ctor order; the first absent view breaks out to the throw below.
    missingId: {
      id = R.id.primaryButton;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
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

      // For example, if nextWeek is absent: the four earlier lookups have passed, id becomes
      // R.id.nextWeek and the message reports it. previousWeek is never searched.
      id = R.id.nextWeek;
      View nextWeek = ViewBindings.findChildViewById(rootView, id);
      if (nextWeek == null) {
        break missingId;
      }

      id = R.id.previousWeek;
      View previousWeek = ViewBindings.findChildViewById(rootView, id);
      if (previousWeek == null) {
        break missingId;
      }

      // The root cast expects a ConstraintLayout.
      return new TwoButtonBinding((ConstraintLayout) rootView, primaryButton, secondaryButton,
          titleText, subtitleText, nextWeek, previousWeek);
    }
    // getResourceName gives the id's full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
