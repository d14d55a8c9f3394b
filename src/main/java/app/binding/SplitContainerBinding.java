/*
 * Holds a LinearLayout root and a FrameLayout container inside it, both supplied by the caller.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SplitContainerBinding implements ViewBinding {

    @NonNull
    @Override
    public View getRoot() {
        return this.root;
    }

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final FrameLayout container;

    /** The same views under the names that other callers read. */
    @NonNull
    public final FrameLayout rootView;

    public SplitContainerBinding(
            @NonNull final LinearLayout root,
            @NonNull final FrameLayout container
    ) {
        this.root = root;
        this.container = container;
        // rootView aliases container, not root: it is the FrameLayout, while getRoot returns the
        // LinearLayout.
        this.rootView = this.container;
    }
}
