/*
 * Wraps the list_head_description layout, whose root is itself a ListHeadDescription widget, so
 * the binding holds only that root. The two-argument inflate creates the view; the three-argument
 * one reuses it and then adds the root to parent when asked.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.lorvinix.R;
import com.lorvinix.lorvinix.view.widget.ListHeadDescription;

public final class ListHeadDescriptionBinding implements ViewBinding {

    @NonNull
    public final ListHeadDescription root;

    public ListHeadDescriptionBinding(@NonNull ListHeadDescription root) {
        this.root = root;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static ListHeadDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.list_head_description, parent, false);
        // Turns a null inflation result into a NullPointerException labelled rootView before the
        // cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The cast requires the layout root to be a ListHeadDescription.
        return new ListHeadDescriptionBinding((ListHeadDescription) rootView);
    }

    /** As {@link #inflate(LayoutInflater, ViewGroup)}, adding the row to parent when attachToParent is set. */
    @NonNull
    public static ListHeadDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        ListHeadDescriptionBinding binding = inflate(inflater, parent);
        if (attachToParent) {
            parent.addView(binding.root);
        }
        return binding;
    }

}
