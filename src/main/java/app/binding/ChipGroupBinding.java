package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.ChipGroup;

/**
 * Pairs an included title bar with a ChipGroup in a LinearLayout. Chips are reached through
 * tagGroup, and the title through its own binding.
 */
public final class ChipGroupBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TitleBarBinding includedTitle;

    @NonNull
    public final ChipGroup tagGroup;

    public ChipGroupBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull TitleBarBinding includedTitle,
            @NonNull ChipGroup tagGroup) {
        this.rootLayout = rootLayout;
        this.includedTitle = includedTitle;
        this.tagGroup = tagGroup;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
