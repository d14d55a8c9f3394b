/*
 * Holds typed references to the views of the card_text layout: a LinearLayout root with two
 * CardViews and several TextViews, so callers reach them without id lookups. inflate creates the
 * layout and hands it to bind. bind finds each child by id and either builds the binding or
 * throws, naming the first absent id. The constructor only stores what it is given, so every
 * reference points into the one tree that getRoot returns.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.lorvinix.lorvinix.R;

public final class CardTextBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final CardView card;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;
  @NonNull
  public final CardView backgroundView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView lineUpName;

  @NonNull
  public final TextView month;

  @NonNull
  public final TextView time;


    /**
     * Parameter order (title, subtitle, card, ...) differs from field order, and bind passes its
     * lookups in this parameter order, so a reorder here must be matched in bind.
     */
    public CardTextBinding(@NonNull LinearLayout root, @NonNull TextView title, @NonNull TextView subtitle, @NonNull CardView card,
      @NonNull CardView backgroundView,
      @NonNull TextView date,
      @NonNull TextView lineUpName,
      @NonNull TextView month,
      @NonNull TextView time) {
        this.root = root;
        this.card = card;
        this.title = title;
        this.subtitle = subtitle;
    this.backgroundView = backgroundView;
    this.date = date;
    this.lineUpName = lineUpName;
    this.month = month;
    this.time = time;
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
  public static CardTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params for root; the addView below
    // attaches it explicitly when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.card_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; throws NullPointerException naming the first one that is absent.
   */
  @NonNull
  public static CardTextBinding bind(@NonNull View rootView) {
    // After a break, id still holds the last id tried, so the message names the view that was
    // missing; for example, if date is absent the message names date, not time.
    int id;
    // Lookups run in ctor order; the first absent view breaks out to the throw below.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.backgroundView;
      CardView backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.lineUpName;
      TextView lineUpName = ViewBindings.findChildViewById(rootView, id);
      if (lineUpName == null) {
        break missingId;
      }

      id = R.id.month;
      TextView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new CardTextBinding((LinearLayout) rootView, title, subtitle, card, backgroundView,
          date, lineUpName, month, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
