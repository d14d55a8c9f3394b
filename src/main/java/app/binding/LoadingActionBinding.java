/*
 * Holds references to a ConstraintLayout with a button, title, progress bar, fault view, icon and
 * nested toolbar binding, all passed in by the caller. The toolbar binding is exposed twice, as
 * actionBar and as toolbarLayout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.lorvinix.lorvinix.view.widget.empty.DefaultFault;

public final class LoadingActionBinding implements ViewBinding {

    @NonNull
    @Override
    public View getRoot() {
        return this.root;
    }

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final TextView title;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final DefaultFault fault;

    @NonNull
    public final ImageView icon;

    /**
     * A nested binding object rather than a view.
     */
    @NonNull
    public final ToolbarTextBinding actionBar;
  /** The same toolbar binding as actionBar, under the name the fragment reads. */
  @NonNull
  public final ToolbarTextBinding toolbarLayout;


    /**
     * Stores each argument as given; there is no lookup or null check.
     */
    public LoadingActionBinding(
            @NonNull final ConstraintLayout root,
            @NonNull final MaterialButton button,
            @NonNull final TextView title,
            @NonNull final ProgressBar progress,
            @NonNull final DefaultFault fault,
            @NonNull final ImageView icon,
            @NonNull final ToolbarTextBinding actionBar) {
        this.root = root;
        this.button = button;
        this.title = title;
        this.progress = progress;
        this.fault = fault;
        this.icon = icon;
        this.actionBar = actionBar;
    // Both fields are final and set from the same argument, so they always refer to one object.
    this.toolbarLayout = actionBar;
    }
}
