/*
 * Holds the ConstraintLayout root of a layout with a ProgressBar and a MaterialButton, all
 * supplied by the caller through the constructor; it has no inflate or bind of its own, and
 * getRoot returns the root given.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ConstraintProgressBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final MaterialButton button;

    public ConstraintProgressBinding(@NonNull ConstraintLayout root, @NonNull ProgressBar progress, @NonNull MaterialButton button) {
        this.root = root;
        this.progress = progress;
        this.button = button;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
