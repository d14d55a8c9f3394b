/*
 * Binds a frame layout holding a horizontal list, a progress bar and an action button, found by id
 * in bind. The constructor also copies these three references into alias fields, so playableRetry,
 * playableProgressBar and playableItemsRecyclerView are the same objects as actionButton,
 * progressBar and recyclerView.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.lorvinix.lorvinix.R;
import com.lorvinix.lorvinix.view.CatchMoveHorizontalRecyclerView;

public final class HorizontalListBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final CatchMoveHorizontalRecyclerView recyclerView;
    @NonNull
    public final ProgressBar progressBar;

    /** The same views under the names that other callers read. */
    @NonNull
    public final MaterialButton playableRetry;

    @NonNull
    public final ProgressBar playableProgressBar;

    @NonNull
    public final CatchMoveHorizontalRecyclerView playableItemsRecyclerView;

    /**
     * Parameter order (recycler, progress bar, button) differs from the field order; bind passes
     * the views in this order.
     */
    public HorizontalListBinding(@NonNull FrameLayout rootLayout,
                                 @NonNull CatchMoveHorizontalRecyclerView recyclerView,
                                 @NonNull ProgressBar progressBar,
                                 @NonNull MaterialButton actionButton) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
        // The aliases share objects with the primary fields, so a listener, adapter or visibility
        // set through either name acts on the same view.
        this.playableRetry = this.actionButton;
        this.playableProgressBar = this.progressBar;
        this.playableItemsRecyclerView = this.recyclerView;
    }

    @NonNull
    public static HorizontalListBinding bind(@NonNull View rootView) {
        // Lookups go recyclerView, then progressBar, then actionButton, and id keeps the last one
        // tried; if the progress bar is absent, the message names progressBar and the button is
        // never searched.
        int id = R.id.recyclerView;
        CatchMoveHorizontalRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView != null) {
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar != null) {
                id = R.id.actionButton;
                MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
                if (actionButton != null) {
                    // The root itself is cast to FrameLayout; a root of another type throws
                    // ClassCastException here.
                    return new HorizontalListBinding((FrameLayout) rootView, recyclerView, progressBar, actionButton);
                }
            }
        }

        // Reached only after a lookup returned null; getResourceName turns the int id into its
        // full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
