package app.binding;

import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The Space itself is the root. There are no child views to bind.
 */
public final class SpacerBinding implements ViewBinding {
    @NonNull
    public final Space rootView;

    public SpacerBinding(@NonNull Space rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
