/*
 * Pairs a CoordinatorLayout root with the binding of an included PlayerBinding2 layout under the
 * name sheet; both are given to the constructor, and getRoot returns the root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class CoordinatorTabBinding2 implements ViewBinding {

    @NonNull
    public final CoordinatorLayout root;

    @NonNull
    public final PlayerBinding2 sheet;

    public CoordinatorTabBinding2(@NonNull CoordinatorLayout root, @NonNull PlayerBinding2 sheet) {
        this.root = root;
        this.sheet = sheet;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
