/*
 * Inflates a FrameLayout holding one material button and binds it, exposing the button under two
 * field names that hold the same object. The two-argument inflate does the lookup and throws
 * NullPointerException naming the id if the button is absent. The three-argument form delegates to
 * it and then optionally attaches.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.lorvinix.lorvinix.R;

public final class SingleButtonBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final MaterialButton button;
    /** The same button, under the name that the retry rows read. */
    @NonNull
    public final MaterialButton retryBtn;


    public SingleButtonBinding(
            @NonNull FrameLayout rootLayout,
            @NonNull MaterialButton button) {
        this.rootLayout = rootLayout;
        this.button = button;
        this.retryBtn = button;
    }

    @Override
    public @NonNull
    View getRoot() {
        return rootLayout;
    }

    /**
     * Never attaches; parent only supplies layout params during inflation.
     */
    public static @NonNull
    SingleButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        View root = inflater.inflate(R.layout.view_button_single, parent, false);
        MaterialButton button = ViewBindings.findChildViewById(root, R.id.button);
        if (button == null) {
            String missingId = root.getResources().getResourceName(R.id.button);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new SingleButtonBinding((FrameLayout) root, button);
    }

    /**
     * Inflates as above and, when attachToParent is set, adds the root to parent.
     */
    public static @NonNull
    SingleButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation and lookup finish before attaching, so a missing button throws while parent is
        // still untouched.
        SingleButtonBinding binding = inflate(inflater, parent);
        if (attachToParent) {
            // rootLayout is the inflated root, so this adds the same view inflate produced; a null
            // parent here throws NullPointerException.
            parent.addView(binding.rootLayout);
        }
        return binding;
    }
}
