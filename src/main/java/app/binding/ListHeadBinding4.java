/*
 * Holds final references to a section row under a ConstraintLayout root: a divider, an inner
 * content layout, a text, a RecyclerView, a list header and a more button. Each of those six views
 * is stored twice, under a plain name and under a second name. The constructor assigns both names
 * from the same argument, so the two sets can never diverge.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.lorvinix.lorvinix.view.widget.ListHead;
import android.widget.LinearLayout;

public final class ListHeadBinding4 implements ViewBinding {

    @NonNull
    public final View divider;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ListHead listHead;

    @NonNull
    public final MaterialButton moreButton;

    @NonNull
    public final ConstraintLayout rootLayout;
    /** The same views under the names the playlist-section rows read. */
    @NonNull
    public final View background;

    @NonNull
    public final ConstraintLayout fentaNiaColumnContent;

    @NonNull
    public final TextView fentaNiaColumnDescription;

    @NonNull
    public final RecyclerView fentaNiaColumnRecyclerView;

    @NonNull
    public final ListHead fentaNiaColumnTitle;

    @NonNull
    public final MaterialButton fentaNiaShowMore;

    /**
     * Seven arguments fill thirteen fields: the root, six views, then six second names for those
     * views.
     */
    public ListHeadBinding4(
            @NonNull ConstraintLayout rootLayout,
            @NonNull View divider,
            @NonNull ConstraintLayout contentLayout,
            @NonNull TextView titleText,
            @NonNull RecyclerView recyclerView,
            @NonNull ListHead listHead,
            @NonNull MaterialButton moreButton) {
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.listHead = listHead;
        this.moreButton = moreButton;
        // From here each field repeats a view set above. fentaNiaColumnDescription holds titleText
        // and fentaNiaColumnTitle holds listHead, so go by the assignments, not the names.
        this.background = divider;
        this.fentaNiaColumnContent = contentLayout;
        this.fentaNiaColumnDescription = titleText;
        this.fentaNiaColumnRecyclerView = recyclerView;
        this.fentaNiaColumnTitle = listHead;
        this.fentaNiaShowMore = moreButton;
    }

    @Override
    public @NonNull
    View getRoot() {
        return rootLayout;
    }
}
