/*
 * Holds a FrameLayout root with a RecyclerView, a ProgressBar and a MaterialButton; the progress
 * bar and button are also reachable under second names. bind looks up the three views by the ids
 * recyclerView, progressBar and actionButton, some of which differ from the field names. It builds
 * the binding or throws naming the first missing id. There is no inflate here; callers bind an
 * existing view.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.lorvinix.lorvinix.R;

public final class RecyclerProgressBinding2 implements ViewBinding {

    @NonNull
    public final FrameLayout root;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final MaterialButton button;

    /** The same views under the names that other callers read. */
    @NonNull
    public final MaterialButton playableRetry;

    @NonNull
    public final ProgressBar playableProgressBar;

    /**
     * progress comes before recyclerView in the parameters, unlike the field order, and bind
     * passes its lookups in this order.
     */
    public RecyclerProgressBinding2(@NonNull FrameLayout root, @NonNull ProgressBar progress, @NonNull RecyclerView recyclerView, @NonNull MaterialButton button) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.progress = progress;
        this.button = button;
        // playableRetry and playableProgressBar alias button and progress; they are not separate
        // views.
        this.playableRetry = this.button;
        this.playableProgressBar = this.progress;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static RecyclerProgressBinding2 bind(@NonNull View rootView) {
        // id tracks the last looked-up view so the error names the missing one
        int id = R.id.recyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recyclerView);
        if (recyclerView != null) {
            id = R.id.progressBar;
            ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progressBar);
            if (progress != null) {
                id = R.id.actionButton;
                MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.actionButton);
                if (button != null) {
                    return new RecyclerProgressBinding2((FrameLayout) rootView, progress, recyclerView, button);
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
