/*
 * Inflates the empty-state layout, whose top view is itself the DefaultEmpty widget, and wraps it
 * so the same object serves as both root and emptyView. The two-argument inflate builds the
 * binding, and the three-argument form reuses it and attaches only when asked and a parent exists.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.lorvinix.R;
import com.lorvinix.lorvinix.view.widget.empty.DefaultEmpty;

public final class EmptyStateBinding implements ViewBinding {
    @NonNull
    public final DefaultEmpty rootView;

    @NonNull
    public final DefaultEmpty emptyView;

    public EmptyStateBinding(
            @NonNull DefaultEmpty rootView,
            @NonNull DefaultEmpty emptyView) {
        this.rootView = rootView;
        this.emptyView = emptyView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // Passing parent with attachToRoot false lets the layout's own layout_ attributes resolve
        // against parent without adding the view yet.
        View root = inflater.inflate(R.layout.empty_state, parent, false);
        if (root == null) {
            throw new NullPointerException("rootView");
        }
        // The cast requires the layout's top-level view to be a DefaultEmpty; any other type
        // throws ClassCastException here.
        DefaultEmpty emptyView = (DefaultEmpty) root;
        return new EmptyStateBinding(
                emptyView,
                emptyView);
    }

    /** Three-argument form of {@link #inflate(LayoutInflater, ViewGroup)}; attaches when asked. */
    @NonNull
    public static EmptyStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        EmptyStateBinding binding = inflate(inflater, parent);
        // With a null parent the flag is ignored and the detached binding is returned.
        if (attachToParent && parent != null) {
            parent.addView(binding.getRoot());
        }
        return binding;
    }

}
