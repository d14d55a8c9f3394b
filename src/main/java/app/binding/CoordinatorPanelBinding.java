/*
 * Pairs a CoordinatorLayout root with the binding of an included TagInputBinding layout under the
 * name header; both are given to the constructor, and getRoot returns the root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class CoordinatorPanelBinding implements ViewBinding {

    @NonNull
    public final CoordinatorLayout root;

    @NonNull
    public final TagInputBinding header;

    public CoordinatorPanelBinding(@NonNull CoordinatorLayout root, @NonNull TagInputBinding header) {
        this.root = root;
        this.header = header;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
