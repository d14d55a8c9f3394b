/*
 * Keeps a ConstraintLayout root and three MaterialButtons supplied by the caller, with no lookup
 * or checking.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ThreeButtonBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton firstButton;

    @NonNull
    public final MaterialButton secondButton;

    @NonNull
    public final MaterialButton thirdButton;

    /**
     * All three buttons share one type, so their positions in the call alone decide which becomes
     * firstButton, secondButton or thirdButton.
     */
    public ThreeButtonBinding(@NonNull ConstraintLayout rootView,
                              @NonNull MaterialButton firstButton,
                              @NonNull MaterialButton secondButton,
                              @NonNull MaterialButton thirdButton) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
