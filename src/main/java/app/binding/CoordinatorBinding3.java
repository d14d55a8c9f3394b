/*
 * Holds final references to the views of a CoordinatorLayout-rooted layout: two material buttons,
 * a progress bar, a message text and a nested toolbar binding. Instances come only from the public
 * constructor, which stores each argument as given, so whoever builds one must find the views
 * first. getRoot then returns the coordinator as the view to attach.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class CoordinatorBinding3 implements ViewBinding {

    @NonNull
    public final MaterialButton primaryButton;

    @NonNull
    public final MaterialButton secondaryButton;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView messageText;

    /**
     * A nested binding for an included layout; that layout's own views are reached through this
     * object, not through this class.
     */
    @NonNull
    public final ToolbarTextBinding toolbarBinding;

    @NonNull
    public final CoordinatorLayout rootLayout;

    public CoordinatorBinding3(
            @NonNull CoordinatorLayout rootLayout,
            @NonNull MaterialButton primaryButton,
            @NonNull MaterialButton secondaryButton,
            @NonNull ProgressBar progressBar,
            @NonNull TextView messageText,
            @NonNull ToolbarTextBinding toolbarBinding) {
        this.rootLayout = rootLayout;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.progressBar = progressBar;
        this.messageText = messageText;
        this.toolbarBinding = toolbarBinding;
    }

    @Override
    public @NonNull
    View getRoot() {
        return rootLayout;
    }
}
