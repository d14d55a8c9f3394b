/*
 * Holds a FrameLayout root with a progress bar, a RecyclerView and a material button, all supplied
 * by the caller; getRoot returns the FrameLayout.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class FrameRecyclerBinding3 implements ViewBinding {

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Arguments run root, progress bar, recycler, button; each has its own type, so a misordered
     * call fails to compile rather than swapping views.
     */
    public FrameRecyclerBinding3(@NonNull FrameLayout frameLayout, @NonNull ProgressBar progressBar,
            @NonNull RecyclerView recyclerView, @NonNull MaterialButton button) {
        this.frameLayout = frameLayout;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
        this.button = button;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return frameLayout;
    }

}
