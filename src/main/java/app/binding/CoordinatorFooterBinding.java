/*
 * Pairs a CoordinatorLayout root with a nested EditAccountBinding held as footerBinding, both
 * passed in by the caller; getRoot returns the coordinator, and the nested layout's views are
 * reached through footerBinding.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class CoordinatorFooterBinding implements ViewBinding {

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final EditAccountBinding footerBinding;

    public CoordinatorFooterBinding(@NonNull CoordinatorLayout coordinatorLayout,
            @NonNull EditAccountBinding footerBinding) {
        this.coordinatorLayout = coordinatorLayout;
        this.footerBinding = footerBinding;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return coordinatorLayout;
    }

}
