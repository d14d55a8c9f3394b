/*
 * Holds references to two UserCard widgets, the root card and another card passed in, and returns
 * the root from getRoot.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.lorvinix.view.widget.UserCard;

public final class UserCardPairBinding implements ViewBinding {
    @NonNull
    public final UserCard rootView;

    @NonNull
    public final UserCard firstCard;

    /** The root card under the name the merchandise user list binds. */
    @NonNull
    public final UserCard secondCard;

    public UserCardPairBinding(
            @NonNull UserCard rootView,
            @NonNull UserCard firstCard) {
        this.rootView = rootView;
        this.firstCard = firstCard;
        // secondCard is rootView itself, not firstCard, so the only distinct objects are firstCard
        // and rootView.
        this.secondCard = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
