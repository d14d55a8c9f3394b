/*
 * Holds a CardView and its title and subtitle text views exactly as the caller hands them over;
 * with no inflate or bind declared, the caller finds the views and getRoot returns the card.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class CardTextBinding2 implements ViewBinding {

    @NonNull
    public final CardView cardView;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    public CardTextBinding2(@NonNull CardView cardView, @NonNull TextView titleText,
            @NonNull TextView subtitleText) {
        this.cardView = cardView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return cardView;
    }

}
