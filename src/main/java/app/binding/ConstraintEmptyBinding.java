/*
 * Holds a ConstraintLayout root with a RecyclerView, a progress bar and the DefaultEmpty and
 * DefaultFault widgets, all given by the caller; getRoot returns the ConstraintLayout.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.lorvinix.view.widget.empty.DefaultEmpty;
import com.lorvinix.lorvinix.view.widget.empty.DefaultFault;

public final class ConstraintEmptyBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final DefaultEmpty emptyView;

    @NonNull
    public final DefaultFault faultView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The progress bar comes first and the root second, unlike the field order; since the types
     * differ, a misordered call fails to compile rather than mixing up views.
     */
    public ConstraintEmptyBinding(@NonNull ProgressBar progressBar, @NonNull ConstraintLayout rootLayout,
            @NonNull RecyclerView recyclerView, @NonNull DefaultEmpty emptyView,
            @NonNull DefaultFault faultView) {
        this.rootLayout = rootLayout;
        this.emptyView = emptyView;
        this.faultView = faultView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
