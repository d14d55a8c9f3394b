/*
 * Groups a CoordinatorLayout root with three nested bindings, a ListSongBinding content area, a
 * RecyclerActionBinding bottom sheet and a FabBinding, all given by the caller; getRoot returns
 * the coordinator.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class CoordinatorTripleBinding implements ViewBinding {

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final RecyclerActionBinding bottomSheetBinding;

    @NonNull
    public final ListSongBinding contentBinding;

    @NonNull
    public final FabBinding fabBinding;

    /**
     * Content comes before the bottom sheet here but after it in the fields; the differing types
     * keep a reordered call from compiling.
     */
    public CoordinatorTripleBinding(@NonNull CoordinatorLayout coordinatorLayout, @NonNull ListSongBinding contentBinding,
            @NonNull RecyclerActionBinding bottomSheetBinding, @NonNull FabBinding fabBinding) {
        this.coordinatorLayout = coordinatorLayout;
        this.contentBinding = contentBinding;
        this.bottomSheetBinding = bottomSheetBinding;
        this.fabBinding = fabBinding;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return coordinatorLayout;
    }

}
