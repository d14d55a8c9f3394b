package app.binding;

import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.ChipGroup;

/**
 * The root is a HorizontalScrollView holding a ChipGroup. Add chips to chipGroup, and attach
 * rootScroll to the parent.
 */
public final class ChipScrollBinding implements ViewBinding {

    @NonNull
    public final HorizontalScrollView rootScroll;

    @NonNull
    public final ChipGroup chipGroup;

    public ChipScrollBinding(
            @NonNull HorizontalScrollView rootScroll,
            @NonNull ChipGroup chipGroup) {
        this.rootScroll = rootScroll;
        this.chipGroup = chipGroup;
    }

    @Override
    public @NonNull
    View getRoot() {
        return rootScroll;
    }
}
