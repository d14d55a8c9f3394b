/*
 * Keeps direct references to a ConstraintLayout screen holding an inner ConstraintLayout
 * container, a RecyclerView and a MaterialButton. The constructor only stores what it is given and
 * does no lookup, so the fields describe whatever views the caller passes.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ButtonListBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Parameters arrive in the order rootView, container, recyclerView, button, which differs from
     * the field declaration order. rootView and container share one type, so swapping those two
     * compiles without any warning.
     */
    public ButtonListBinding(@NonNull ConstraintLayout rootView,
                             @NonNull ConstraintLayout container,
                             @NonNull RecyclerView recyclerView,
                             @NonNull MaterialButton button) {
        this.rootView = rootView;
        this.button = button;
        this.recyclerView = recyclerView;
        this.container = container;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
