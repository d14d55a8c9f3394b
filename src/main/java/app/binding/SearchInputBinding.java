package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * A search row: an icon and an editable text field under a LinearLayout root. References are
 * final.
 */
public final class SearchInputBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView searchIcon;

    @NonNull
    public final AppCompatEditText searchInput;

    public SearchInputBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView searchIcon,
            @NonNull AppCompatEditText searchInput) {
        this.rootView = rootView;
        this.searchIcon = searchIcon;
        this.searchInput = searchInput;
    }

    /**
     * Returns the LinearLayout given as rootView.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
