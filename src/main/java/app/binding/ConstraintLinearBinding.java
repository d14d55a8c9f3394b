package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds a LinearLayout container inside a ConstraintLayout root. getRoot returns the outer layout,
 * not the container.
 */
public final class ConstraintLinearBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final LinearLayout linearContainer;

    public ConstraintLinearBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull LinearLayout linearContainer) {
        this.rootLayout = rootLayout;
        this.linearContainer = linearContainer;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
