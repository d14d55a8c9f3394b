/*
 * Pairs a CoordinatorLayout root with a SplitContainerBinding for its content panel. The caller
 * supplies the nested binding already built, and getRoot exposes only the outer CoordinatorLayout.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class CoordinatorBinding4 implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final SplitContainerBinding contentPanel;

    public CoordinatorBinding4(@NonNull CoordinatorLayout rootView,
            @NonNull SplitContainerBinding contentPanel) {
        this.rootView = rootView;
        this.contentPanel = contentPanel;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
