/*
 * Pairs a FrameLayout root with one MaterialButton; the constructor stores both views, and getRoot
 * returns the frame.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class FrameButtonBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final MaterialButton actionButton;

    public FrameButtonBinding(@NonNull FrameLayout rootView,
            @NonNull MaterialButton actionButton) {
        this.rootView = rootView;
        this.actionButton = actionButton;
    }

    /**
     * Returns the frame passed first to the constructor, never the button inside it.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
