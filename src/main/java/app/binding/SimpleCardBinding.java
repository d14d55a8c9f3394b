package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;

public final class SimpleCardBinding implements ViewBinding {

    @NonNull
    @Override
    public View getRoot() {
        return this.root;
    }

    @NonNull
    public final ConstraintLayout root;

    /**
     * Stores root unchanged; nothing is validated.
     */
    public SimpleCardBinding(
            @NonNull final ConstraintLayout root,
            @NonNull final SimpleDraweeView image,
            @NonNull final MaterialButton card
    ) {
        this.root = root;
    }
}
