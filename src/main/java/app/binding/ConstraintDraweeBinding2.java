/*
 * Holds a ConstraintLayout root and two SimpleDraweeView images passed in by the caller; there is
 * no inflate or bind, and getRoot returns the ConstraintLayout.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public final class ConstraintDraweeBinding2 implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final SimpleDraweeView firstImage;

    @NonNull
    public final SimpleDraweeView secondImage;

    /**
     * firstImage and secondImage share a type, so swapping the two arguments compiles and quietly
     * swaps the fields.
     */
    public ConstraintDraweeBinding2(@NonNull ConstraintLayout rootLayout, @NonNull SimpleDraweeView firstImage,
            @NonNull SimpleDraweeView secondImage) {
        this.rootLayout = rootLayout;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
