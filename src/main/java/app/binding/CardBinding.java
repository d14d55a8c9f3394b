/*
 * Binds the card layout: a button and two texts under a ConstraintLayout. The two-argument inflate
 * inflates R.layout.card without attaching it. It then looks up cardButton, nameText and
 * subtitleText in that order and builds the binding. The three-argument inflate wraps it and
 * attaches the root afterwards. There is no bind method, so a card view built elsewhere can be
 * bound only through the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.lorvinix.lorvinix.R;

public final class CardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tv2DaysFrom;

  /** Looked up by id in the constructor, under the name its callers read. */
  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  public CardBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton button,
      @NonNull TextView title, @NonNull TextView tv2DaysFrom) {
    this.rootView = rootView;
    this.button = button;
    this.title = title;
    this.tv2DaysFrom = tv2DaysFrom;
    // Searches by R.id.subtitleText, the same id inflate used for tv2DaysFrom, so after inflate
    // both fields normally point to one view; findViewById returns null if no view carries the id.
    this.subtitleText = rootView.findViewById(R.id.subtitleText);
    // titleText is the same object as title, the view found under R.id.nameText.
    this.titleText = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /** The three-argument form: attachToParent adds the inflated root to parent. */
  @NonNull
  public static CardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    CardBinding binding = inflate(inflater, parent);
    // Here a null parent is tolerated: with attachToParent true and no parent, the card is
    // returned unattached instead of throwing.
    if (attachToParent && parent != null) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }

  // Inflates the layout without attaching it; the numbers are the app's layout and view ids.
  @NonNull
  public static CardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.card, parent, false);
    int id;
    missingId: {
      // Ids and fields differ: cardButton fills button, nameText fills title, and subtitleText
      // fills tv2DaysFrom.
      id = R.id.cardButton;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView tv2DaysFrom = ViewBindings.findChildViewById(rootView, id);
      if (tv2DaysFrom == null) {
        break missingId;
      }

      return new CardBinding((ConstraintLayout) rootView, button, title, tv2DaysFrom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
