/*
 * Holds a ConstraintLayout root with a progress bar, a material button and a drawee avatar, all
 * supplied by the caller; getRoot returns the ConstraintLayout, so that layout is what gets
 * attached.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;

public final class ConstraintButtonBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final SimpleDraweeView avatar;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Stores the four views as given with no lookup; nothing here checks that they sit inside
     * rootLayout.
     */
    public ConstraintButtonBinding(@NonNull ConstraintLayout rootLayout, @NonNull ProgressBar progressBar,
            @NonNull MaterialButton actionButton, @NonNull SimpleDraweeView avatar) {
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.actionButton = actionButton;
        this.avatar = avatar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
