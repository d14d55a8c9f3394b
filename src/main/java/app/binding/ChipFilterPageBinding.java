/*
 * Holds typed references to the views of one layout rooted at a ConstraintLayout, and callers read
 * the public fields directly. Nine references arrive through the constructor. Four more are found
 * by id beneath the root while the constructor runs, so the root must already contain its full
 * view tree when the object is built.
 */
package app.binding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.ChipGroup;
import com.lorvinix.lorvinix.view.widget.button.PageBottomButton;
import com.lorvinix.lorvinix.view.widget.empty.DefaultFault;
import androidx.core.widget.NestedScrollView;
import com.lorvinix.lorvinix.R;

public final class ChipFilterPageBinding implements ViewBinding {

    @NonNull
    @Override
    public View getRoot() {
        // Returns the ConstraintLayout passed as the constructor's first argument, which is the
        // outermost view of the layout.
        return this.root;
    }

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final PageBottomButton bottomButton;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final HorizontalScrollView scroller;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final DefaultFault fault;

    /**
     * Held as a nested binding object rather than a view, so callers reach its views through it.
     */
    @NonNull
    public final ToolbarContainerBinding emptyState;

    @NonNull
    public final ChipGroup chips;

    /** Looked up by id in the constructor, under the name its callers read. */
    @NonNull
    public final View contentLayout;

    @NonNull
    public final NestedScrollView editTagScrollview;

    @NonNull
    public final ProgressBar loading;

    @NonNull
    public final DefaultFault retryLayout;

    public ChipFilterPageBinding(
            @NonNull final ConstraintLayout root,
            @NonNull final ConstraintLayout content,
            @NonNull final PageBottomButton bottomButton,
            @NonNull final RecyclerView list,
            @NonNull final HorizontalScrollView scroller,
            @NonNull final ProgressBar progress,
            @NonNull final DefaultFault fault,
            @NonNull final ToolbarContainerBinding emptyState,
            @NonNull final ChipGroup chips
    ) {
        this.root = root;
        this.content = content;
        this.bottomButton = bottomButton;
        this.list = list;
        this.scroller = scroller;
        this.progress = progress;
        this.fault = fault;
        this.emptyState = emptyState;
        this.chips = chips;
        // findViewById searches root and all of its descendants and yields null when no view
        // carries the id, so each of these four fields is null in that case.
        this.contentLayout = root.findViewById(R.id.contentLayout);
        this.editTagScrollview = root.findViewById(R.id.editTagScrollview);
        this.loading = root.findViewById(R.id.loading);
        this.retryLayout = root.findViewById(R.id.retryLayout);
    }
}
