package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Keeps only the root LinearLayout, which getRoot returns.
 */
public final class LinearTextBinding2 implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    public LinearTextBinding2(@NonNull LinearLayout root, @NonNull TextView view) {
        this.root = root;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
