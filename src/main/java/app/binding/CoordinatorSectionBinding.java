/*
 * Pairs a CoordinatorLayout root with the binding of an included SwitchEditBinding layout under
 * the name header; both are given to the constructor, and getRoot returns the root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class CoordinatorSectionBinding implements ViewBinding {

    @NonNull
    public final CoordinatorLayout root;

    @NonNull
    public final SwitchEditBinding header;

    public CoordinatorSectionBinding(@NonNull CoordinatorLayout root, @NonNull SwitchEditBinding header) {
        this.root = root;
        this.header = header;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
