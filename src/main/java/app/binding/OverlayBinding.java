/*
 * Holds a frame layout root with two nested bindings, a content section and a controls section,
 * plus an overlay view. The constructor stores them as given and getRoot returns the frame.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class OverlayBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final RelativePagerBinding contentSection;
    @NonNull
    public final ProfileHeaderBinding5 controlsSection;
    /**
     * Typed as a plain View, so callers can use only View methods on it unless they cast.
     */
    @NonNull
    public final View overlayView;

    public OverlayBinding(@NonNull FrameLayout rootLayout,
                          @NonNull RelativePagerBinding contentSection,
                          @NonNull ProfileHeaderBinding5 controlsSection,
                          @NonNull View overlayView) {
        this.rootLayout = rootLayout;
        this.contentSection = contentSection;
        this.controlsSection = controlsSection;
        this.overlayView = overlayView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
