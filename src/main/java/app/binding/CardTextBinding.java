package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class CardTextBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final CardView card;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    /**
     * Parameter order differs from field order: card comes last here, so callers pass title,
     * subtitle, then card.
     */
    public CardTextBinding(@NonNull LinearLayout root, @NonNull TextView title, @NonNull TextView subtitle, @NonNull CardView card) {
        this.root = root;
        this.card = card;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
