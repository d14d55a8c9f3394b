/*
 * Pairs a CoordinatorLayout root with a nested AppBarBinding, so callers reach both from one
 * object; getRoot returns the CoordinatorLayout.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class CoordinatorAppBarBinding implements ViewBinding {

    @NonNull
    @Override
    public View getRoot() {
        return this.root;
    }

    @NonNull
    public final CoordinatorLayout root;

    /**
     * A nested binding object rather than a view, set once by the constructor.
     */
    @NonNull
    public final AppBarBinding appBar;

    public CoordinatorAppBarBinding(
            @NonNull final CoordinatorLayout root,
            @NonNull final AppBarBinding appBar
    ) {
        this.root = root;
        this.appBar = appBar;
    }
}
