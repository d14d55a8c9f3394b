package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a LinearLayout root and the ConstraintImageBinding of an included body layout; getRoot
 * returns the linear layout.
 */
public final class LinearWrapBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ConstraintImageBinding body;

    public LinearWrapBinding(@NonNull LinearLayout root, @NonNull ConstraintImageBinding body) {
        this.root = root;
        this.body = body;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
