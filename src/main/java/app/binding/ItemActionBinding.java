/*
 * Keeps references to a ConstraintLayout root, its title text, button and icon, and a nested
 * toolbar binding. The caller supplies all five, and getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ItemActionBinding implements ViewBinding {

    @NonNull
    @Override
    public View getRoot() {
        return this.root;
    }

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView title;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final ImageView icon;

    /**
     * A nested binding object rather than a view.
     */
    @NonNull
    public final ToolbarTextBinding actionBar;

    /**
     * Stores each argument as given; no lookup or null check happens here.
     */
    public ItemActionBinding(
            @NonNull final ConstraintLayout root,
            @NonNull final TextView title,
            @NonNull final MaterialButton button,
            @NonNull final ImageView icon,
            @NonNull final ToolbarTextBinding actionBar
    ) {
        this.root = root;
        this.title = title;
        this.button = button;
        this.icon = icon;
        this.actionBar = actionBar;
    }
}
