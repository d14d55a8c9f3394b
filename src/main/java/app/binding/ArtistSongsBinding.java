/*
 * Holds typed references to one layout whose root is a NestedScrollView: a button, a frame, a sort
 * row, two custom lists, an empty view, a title and three nested bindings for included
 * sub-layouts. The constructor only stores each argument in a final field, so no reference changes
 * after construction. Nothing here looks views up, so whoever builds the binding must pass views
 * already found. getRoot returns the scroll view.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.lorvinix.lorvinix.view.widget.ListLordeRio;
import com.lorvinix.lorvinix.view.widget.ListSpotSong;
import com.lorvinix.lorvinix.view.widget.empty.DefaultEmpty;

public final class ArtistSongsBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final MaterialButton moreButton;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final LinearLayoutCompat sortLayout;

    @NonNull
    public final ListLordeRio lordeRioList;

    /**
     * firstDivider and secondDivider share one binding type, so which one is which rests only on
     * the order of the constructor arguments.
     */
    @NonNull
    public final ShortcutRowBinding firstDivider;

    @NonNull
    public final ShortcutRowBinding secondDivider;

    @NonNull
    public final DefaultEmpty emptyView;

    @NonNull
    public final ListHeadButtonsBinding headerBinding;

    @NonNull
    public final ErrorStateBinding footerBinding;

    @NonNull
    public final ListSpotSong spotSongList;

    @NonNull
    public final TextView titleText;

    /**
     * Arguments are assigned by position, so swapping the two ShortcutRowBinding arguments
     * compiles but swaps the fields.
     */
    public ArtistSongsBinding(@NonNull NestedScrollView rootView,
            @NonNull MaterialButton moreButton, @NonNull FrameLayout contentFrame,
            @NonNull LinearLayoutCompat sortLayout, @NonNull ListLordeRio lordeRioList,
            @NonNull ShortcutRowBinding firstDivider,
            @NonNull ShortcutRowBinding secondDivider, @NonNull DefaultEmpty emptyView,
            @NonNull ListHeadButtonsBinding headerBinding,
            @NonNull ErrorStateBinding footerBinding, @NonNull ListSpotSong spotSongList,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.moreButton = moreButton;
        this.contentFrame = contentFrame;
        this.sortLayout = sortLayout;
        this.lordeRioList = lordeRioList;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.emptyView = emptyView;
        this.headerBinding = headerBinding;
        this.footerBinding = footerBinding;
        this.spotSongList = spotSongList;
        this.titleText = titleText;
    }

    /**
     * Returns the scroll view passed first to the constructor, the outermost view of the layout.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
