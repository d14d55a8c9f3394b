/*
 * Keeps two cards and a text view of a card layout together. The CardView passed as rootView is
 * what getRoot returns, and secondCard is a second CardView held alongside it.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class CardPairBinding implements ViewBinding {
  @NonNull public final CardView rootView;

  @NonNull public final CardView secondCard;

  @NonNull public final TextView text;

  public CardPairBinding(@NonNull CardView rootView, @NonNull CardView secondCard,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.secondCard = secondCard;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
