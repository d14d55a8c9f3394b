package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.lorvinix.view.ScalableImageView;

/**
 * Wraps a single ScalableImageView in a FrameLayout. The root field is named frameRoot, unlike
 * rootLayout in the other bindings.
 */
public final class ScalableImageBinding implements ViewBinding {
    @NonNull
    public final FrameLayout frameRoot;
    @NonNull
    public final ScalableImageView image;

    public ScalableImageBinding(@NonNull FrameLayout frameRoot,
                                @NonNull ScalableImageView image) {
        this.frameRoot = frameRoot;
        this.image = image;
    }

    @Override
    @NonNull
    public View getRoot() {
        return frameRoot;
    }
}
