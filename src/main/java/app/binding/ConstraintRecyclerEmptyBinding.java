package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.lorvinix.view.widget.empty.DefaultEmpty;
import com.lorvinix.lorvinix.view.widget.empty.DefaultFault;

/**
 * Same set of views as ConstraintEmptyBinding: a RecyclerView plus progress, empty and fault views
 * under one ConstraintLayout root.
 */
public final class ConstraintRecyclerEmptyBinding implements ViewBinding {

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
     * ProgressBar is the first argument, ahead of the root. Every type differs, so a misordered
     * call fails to compile.
     */
    public ConstraintRecyclerEmptyBinding(@NonNull ProgressBar progressBar, @NonNull ConstraintLayout rootLayout,
            @NonNull RecyclerView recyclerView, @NonNull DefaultEmpty emptyView,
            @NonNull DefaultFault faultView) {
        this.progressBar = progressBar;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.faultView = faultView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
