package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * root is typed as plain View, so no layout-specific API is available on it without a cast.
 */
public final class ViewProgressButtonBinding implements ViewBinding {

    @NonNull
    public final View root;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final MaterialButton button;

    public ViewProgressButtonBinding(@NonNull View root, @NonNull ProgressBar progress, @NonNull MaterialButton button) {
        this.root = root;
        this.progress = progress;
        this.button = button;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
