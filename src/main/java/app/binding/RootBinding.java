package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Wraps a layout whose root is the only view it exposes, returned by getRoot.
 */
public final class RootBinding implements ViewBinding {

    @NonNull
    public final View root;

    public RootBinding(@NonNull View root) {
        this.root = root;
    }

    @Override
    public @NonNull
    View getRoot() {
        return root;
    }
}
