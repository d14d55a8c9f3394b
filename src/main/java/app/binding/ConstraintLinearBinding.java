package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvinix.lorvinix.R;

/**
 * Binds a LinearLayout container inside a ConstraintLayout root. getRoot returns the outer layout,
 * not the container.
 */
public final class ConstraintLinearBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final LinearLayout linearContainer;

    public ConstraintLinearBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull LinearLayout linearContainer) {
        this.rootLayout = rootLayout;
        this.linearContainer = linearContainer;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    /**
     * Looks up each view by id; throws NullPointerException naming the first one that is absent.
     */
    @NonNull
    public static ConstraintLinearBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in ctor order; the first absent view breaks out to the throw below.
        missingId: {
            id = R.id.linearContainer;
            LinearLayout linearContainer = ViewBindings.findChildViewById(rootView, id);
            if (linearContainer == null) {
                break missingId;
            }

            return new ConstraintLinearBinding((ConstraintLayout) rootView, linearContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
