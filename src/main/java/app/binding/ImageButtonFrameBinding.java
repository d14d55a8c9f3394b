/*
 * Pairs an image view and a button inside a FrameLayout, storing the three references it is given
 * and returning the frame as root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;

public final class ImageButtonFrameBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final SimpleDraweeView imageView;

    public ImageButtonFrameBinding(
            @NonNull FrameLayout rootLayout,
            @NonNull MaterialButton actionButton,
            @NonNull SimpleDraweeView imageView) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The frame, not the button or the image, is what getRoot gives callers.
        return rootLayout;
    }

}
