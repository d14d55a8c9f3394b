/*
 * Collects the views of a FrameLayout page: a NestedScrollView, two FrameLayout containers, a
 * ListSpotSong and several nested bindings. Seven fields share the HorizontalSectionBinding type;
 * the others are a ConstraintButtonBinding, a ListHeadButtonBinding2 and a CardActionBinding, each
 * built by the caller. The class does no inflation or lookup. It stores the fifteen references and
 * returns the root from getRoot.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.lorvinix.view.widget.ListSpotSong;

public final class SpotSongListBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout bottomContainer;

    @NonNull
    public final FrameLayout container;

    /**
     * Each HorizontalSectionBinding field gets its own argument, so the sections can be distinct
     * objects, and only the field name tells them apart.
     */
    @NonNull
    public final HorizontalSectionBinding emptyState;

    @NonNull
    public final HorizontalSectionBinding errorState;

    @NonNull
    public final ConstraintButtonBinding header;

    @NonNull
    public final HorizontalSectionBinding loadingState;

    @NonNull
    public final HorizontalSectionBinding moreState;

    @NonNull
    public final ListHeadButtonBinding2 infoHeader;

    @NonNull
    public final HorizontalSectionBinding progressState;

    @NonNull
    public final HorizontalSectionBinding retryState;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final ListSpotSong spotSongList;

    @NonNull
    public final CardActionBinding songPanel;

    @NonNull
    public final HorizontalSectionBinding footerSection;

    /**
     * The argument order differs widely from the field order; for example, emptyState comes second
     * and footerSection last. With seven arguments of one type, a swapped pair still compiles, so
     * match arguments by name when calling.
     */
    public SpotSongListBinding(@NonNull FrameLayout rootView, @NonNull HorizontalSectionBinding emptyState,
            @NonNull ConstraintButtonBinding header, @NonNull NestedScrollView scrollView,
            @NonNull FrameLayout bottomContainer, @NonNull FrameLayout container,
            @NonNull HorizontalSectionBinding errorState, @NonNull HorizontalSectionBinding loadingState,
            @NonNull HorizontalSectionBinding moreState, @NonNull HorizontalSectionBinding progressState,
            @NonNull HorizontalSectionBinding retryState, @NonNull ListHeadButtonBinding2 infoHeader,
            @NonNull ListSpotSong spotSongList, @NonNull CardActionBinding songPanel,
            @NonNull HorizontalSectionBinding footerSection) {
        this.rootView = rootView;
        this.bottomContainer = bottomContainer;
        this.container = container;
        this.emptyState = emptyState;
        this.errorState = errorState;
        this.header = header;
        this.loadingState = loadingState;
        this.moreState = moreState;
        this.infoHeader = infoHeader;
        this.progressState = progressState;
        this.retryState = retryState;
        this.scrollView = scrollView;
        this.spotSongList = spotSongList;
        this.songPanel = songPanel;
        this.footerSection = footerSection;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
