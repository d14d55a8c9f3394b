/*
 * Pairs a CoordinatorLayout root with a ChipFilterPageBinding for its content panel. The caller
 * supplies the nested binding already built, and getRoot exposes only the outer CoordinatorLayout.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class CoordinatorContentBinding2 implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final ChipFilterPageBinding contentPanel;

    public CoordinatorContentBinding2(@NonNull CoordinatorLayout rootView,
            @NonNull ChipFilterPageBinding contentPanel) {
        this.rootView = rootView;
        this.contentPanel = contentPanel;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
