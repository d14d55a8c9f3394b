package app.binding;

import android.view.View;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.lorvinix.view.widget.StudioCardDirect;

/**
 * Binds seven StudioCardDirect cards inside a GridLayout root. getRoot returns the grid.
 */
public final class GridBinding implements ViewBinding {

    @NonNull
    public final GridLayout gridLayout;

    @NonNull
    public final StudioCardDirect cardFive;

    @NonNull
    public final StudioCardDirect cardFour;

    @NonNull
    public final StudioCardDirect cardOne;

    @NonNull
    public final StudioCardDirect cardSeven;

    @NonNull
    public final StudioCardDirect cardSix;

    @NonNull
    public final StudioCardDirect cardThree;

    @NonNull
    public final StudioCardDirect cardTwo;

    /**
     * All seven cards share one type, so they must be passed in order one to seven. A swapped pair
     * still compiles and binds the wrong cards.
     */
    public GridBinding(@NonNull GridLayout gridLayout, @NonNull StudioCardDirect cardOne,
            @NonNull StudioCardDirect cardTwo, @NonNull StudioCardDirect cardThree,
            @NonNull StudioCardDirect cardFour, @NonNull StudioCardDirect cardFive,
            @NonNull StudioCardDirect cardSix, @NonNull StudioCardDirect cardSeven) {
        this.gridLayout = gridLayout;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.cardThree = cardThree;
        this.cardFour = cardFour;
        this.cardFive = cardFive;
        this.cardSix = cardSix;
        this.cardSeven = cardSeven;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return gridLayout;
    }

}
