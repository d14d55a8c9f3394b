/*
 * Pairs a CoordinatorLayout root with a nested PhoneFormBinding held as appBarBinding, both
 * supplied by the caller; getRoot returns the coordinator, and the nested layout's views are
 * reached through appBarBinding.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class CoordinatorBinding6 implements ViewBinding {

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final PhoneFormBinding appBarBinding;

    public CoordinatorBinding6(@NonNull CoordinatorLayout coordinatorLayout,
            @NonNull PhoneFormBinding appBarBinding) {
        this.coordinatorLayout = coordinatorLayout;
        this.appBarBinding = appBarBinding;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return coordinatorLayout;
    }

}
