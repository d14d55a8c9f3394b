/*
 * Binds a FrameLayout that holds a DefaultEmpty view and a nested section bound through
 * ToolbarContainerBinding. bind looks up both children by id, turns the second into its own
 * binding object, and throws a NullPointerException naming the first id it cannot find.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvinix.lorvinix.R;
import com.lorvinix.lorvinix.view.widget.empty.DefaultEmpty;

public final class EmptyStateBinding3 implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final DefaultEmpty empty;

    @NonNull
    public final ToolbarContainerBinding emptyContent;

    public EmptyStateBinding3(@NonNull FrameLayout rootView, @NonNull DefaultEmpty empty,
            @NonNull ToolbarContainerBinding emptyContent) {
        this.rootView = rootView;
        this.empty = empty;
        this.emptyContent = emptyContent;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyStateBinding3 bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.empty;
            DefaultEmpty empty = ViewBindings.findChildViewById(rootView, id);
            if (empty == null) {
                break missingId;
            }

            id = R.id.emptyContent;
            // Looked up as a plain View because it only serves as the root handed to
            // ToolbarContainerBinding.bind, which returns the typed nested binding stored in
            // emptyContent.
            View emptyContent = ViewBindings.findChildViewById(rootView, id);
            if (emptyContent == null) {
                break missingId;
            }
            ToolbarContainerBinding binding_emptyContent = ToolbarContainerBinding.bind(emptyContent);

            // The root is cast to FrameLayout, so bind accepts only a view of that type.
            return new EmptyStateBinding3((FrameLayout) rootView, empty, binding_emptyContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
