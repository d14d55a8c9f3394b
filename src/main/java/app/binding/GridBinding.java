/*
 * Binds a GridLayout holding seven StudioCardDirect cards. bind looks them up by id from cardOne
 * to cardSeven, casts the root to GridLayout and builds the binding, and a missing card stops it
 * with a NullPointerException naming that card's id. getRoot narrows its return type to
 * GridLayout, so callers get grid methods without a cast.
 */
package app.binding;

import android.view.View;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.lorvinix.view.widget.StudioCardDirect;
import androidx.viewbinding.ViewBindings;
import com.lorvinix.lorvinix.R;

public final class GridBinding implements ViewBinding {

    @NonNull
    public final GridLayout gridLayout;

    /**
     * Fields are declared alphabetically; the constructor and bind take them in numeric order,
     * cardOne to cardSeven.
     */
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
     * All seven card parameters share one type, so the compiler cannot catch two being swapped;
     * bind passes them in numeric order to match.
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

    /**
     * Returning GridLayout instead of View is a covariant override of ViewBinding.getRoot, still
     * usable wherever a View is expected.
     */
    @Override
    @NonNull
    public final GridLayout getRoot() {
        return gridLayout;
    }

    /**
     * Looks up each view by id; throws NullPointerException naming the first one that is absent.
     */
    @NonNull
    public static GridBinding bind(@NonNull View rootView) {
        // Kept outside the block so the throw can name the card whose lookup failed.
        int id;
        // Lookups run in ctor order; the first absent view breaks out to the throw below.
        missingId: {
            id = R.id.cardOne;
            StudioCardDirect cardOne = ViewBindings.findChildViewById(rootView, id);
            if (cardOne == null) {
                break missingId;
            }

            id = R.id.cardTwo;
            StudioCardDirect cardTwo = ViewBindings.findChildViewById(rootView, id);
            if (cardTwo == null) {
                break missingId;
            }

            id = R.id.cardThree;
            StudioCardDirect cardThree = ViewBindings.findChildViewById(rootView, id);
            if (cardThree == null) {
                break missingId;
            }

            id = R.id.cardFour;
            StudioCardDirect cardFour = ViewBindings.findChildViewById(rootView, id);
            if (cardFour == null) {
                break missingId;
            }

            id = R.id.cardFive;
            StudioCardDirect cardFive = ViewBindings.findChildViewById(rootView, id);
            if (cardFive == null) {
                break missingId;
            }

            id = R.id.cardSix;
            StudioCardDirect cardSix = ViewBindings.findChildViewById(rootView, id);
            if (cardSix == null) {
                break missingId;
            }

            // Last lookup; reaching it means the six earlier cards were found, so a failure here
            // reports cardSeven.
            id = R.id.cardSeven;
            StudioCardDirect cardSeven = ViewBindings.findChildViewById(rootView, id);
            if (cardSeven == null) {
                break missingId;
            }

            // The cast comes after the seven lookups, so a root that is not a GridLayout throws
            // ClassCastException, not the missing-id exception.
            return new GridBinding((GridLayout) rootView, cardOne, cardTwo, cardThree, cardFour, cardFive,
                    cardSix, cardSeven);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
