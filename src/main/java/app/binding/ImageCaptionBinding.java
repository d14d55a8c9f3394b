package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Holds a root with an avatar image and title and subtitle labels.
 */
public final class ImageCaptionBinding implements ViewBinding {

    @NonNull
    @Override
    public View getRoot() {
        return this.root;
    }

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final SimpleDraweeView avatar;

    @NonNull
    public final TextView title, subtitle;

    /**
     * title and subtitle share a type, so swapping the arguments compiles but swaps which label
     * callers write to.
     */
    public ImageCaptionBinding(
            @NonNull final ConstraintLayout root,
            @NonNull final SimpleDraweeView avatar,
            @NonNull final TextView title,
            @NonNull final TextView subtitle
    ) {
        this.root = root;
        this.avatar = avatar;
        this.title = title;
        this.subtitle = subtitle;
    }
}
