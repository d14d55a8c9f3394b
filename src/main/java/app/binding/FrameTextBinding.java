package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds one TextView label inside a FrameLayout root. getRoot returns the frame.
 */
public final class FrameTextBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final TextView label;

    public FrameTextBinding(@NonNull FrameLayout rootLayout, @NonNull TextView label) {
        this.rootLayout = rootLayout;
        this.label = label;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
