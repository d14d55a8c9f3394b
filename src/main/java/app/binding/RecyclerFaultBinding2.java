/*
 * Holds a list screen's views inside a LinearLayout root: a search bar, a recycler list, a
 * progress bar and a fault view, each stored exactly as passed.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.lorvinix.view.widget.TopNavigationSearch;
import com.lorvinix.lorvinix.view.widget.empty.DefaultFault;

public final class RecyclerFaultBinding2 implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * A DefaultFault widget; this class only holds the reference and shows or hides nothing
     * itself.
     */
    @NonNull
    public final DefaultFault faultView;

    @NonNull
    public final TopNavigationSearch searchView;

    public RecyclerFaultBinding2(
            @NonNull LinearLayout rootLayout,
            @NonNull RecyclerView recyclerView,
            @NonNull ProgressBar progressBar,
            @NonNull DefaultFault faultView,
            @NonNull TopNavigationSearch searchView) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
        this.faultView = faultView;
        this.searchView = searchView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The LinearLayout is the root handed to parents.
        return rootLayout;
    }

}
