/*
 * Holds final references to a list screen under a ConstraintLayout root: a bottom button, empty
 * and fault views, a RecyclerView, a progress bar and a nested toolbar-container binding. The five
 * sort-prefixed fields are set from the same parameters as bottomButton, emptyView, recyclerView,
 * progressBar and faultView, so each pair names one widget.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.lorvinix.view.widget.button.PageBottomButton;
import com.lorvinix.lorvinix.view.widget.empty.DefaultEmpty;
import com.lorvinix.lorvinix.view.widget.empty.DefaultFault;

public final class PageListWithActionBinding implements ViewBinding {

    @NonNull
    public final PageBottomButton bottomButton;

    @NonNull
    public final DefaultEmpty emptyView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final DefaultFault faultView;

    /**
     * The nested binding of the included toolbar container; unlike the list views it has no second
     * name.
     */
    @NonNull
    public final ToolbarContainerBinding contentBinding;

    @NonNull
    public final ConstraintLayout rootLayout;
  /** The sort screen's names of bottomButton, emptyView, recyclerView, progressBar, faultView. */
  @NonNull
  public final PageBottomButton sortDoneButton;

  @NonNull
  public final DefaultEmpty sortEmpty;

  @NonNull
  public final RecyclerView sortListView;

  @NonNull
  public final ProgressBar sortLoading;

  @NonNull
  public final DefaultFault sortRetry;


    /**
     * Seven parameters fill twelve fields; only the included container arrives already bound.
     */
    public PageListWithActionBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull PageBottomButton bottomButton,
            @NonNull DefaultEmpty emptyView,
            @NonNull RecyclerView recyclerView,
            @NonNull ProgressBar progressBar,
            @NonNull DefaultFault faultView,
            @NonNull ToolbarContainerBinding contentBinding) {
        this.rootLayout = rootLayout;
        this.bottomButton = bottomButton;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
        this.faultView = faultView;
        this.contentBinding = contentBinding;
    // For example, making sortLoading visible shows the same ProgressBar as progressBar, because
    // both hold the one reference passed in.
    this.sortDoneButton = bottomButton;
    this.sortEmpty = emptyView;
    this.sortListView = recyclerView;
    this.sortLoading = progressBar;
    this.sortRetry = faultView;
    }

    @Override
    public @NonNull
    View getRoot() {
        return rootLayout;
    }
}
