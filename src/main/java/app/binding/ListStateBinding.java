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
 * Binding for a list with a progress bar, recycler, empty view and fault view. The root is the
 * ConstraintLayout.
 */
public final class ListStateBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final DefaultEmpty emptyView;
    @NonNull
    public final DefaultFault faultView;

    /**
     * progressBar comes before rootLayout here, unlike the field order.
     */
    public ListStateBinding(@NonNull ProgressBar progressBar,
                            @NonNull ConstraintLayout rootLayout,
                            @NonNull RecyclerView recyclerView,
                            @NonNull DefaultEmpty emptyView,
                            @NonNull DefaultFault faultView) {
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.faultView = faultView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
