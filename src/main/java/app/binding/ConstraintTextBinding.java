package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a constraint layout whose one exposed child is textView. getRoot returns the layout,
 * not the text view.
 */
public final class ConstraintTextBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView textView;

    public ConstraintTextBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull TextView textView,
            @NonNull TextView textView2) {
        this.rootLayout = rootLayout;
        this.textView = textView;
    }

    @Override
    public @NonNull
    View getRoot() {
        return rootLayout;
    }
}
