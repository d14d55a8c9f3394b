/*
 * Binds a LinearLayout that holds two included layouts and one action button. bind looks up each
 * include by id and passes it to that layout's own bind, so a failure inside an include throws
 * from the nested class before this one continues. footerBinding and buttonControlFooter are set
 * from the same argument and always refer to one object.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.lorvinix.lorvinix.R;

public final class FooterButtonsBinding implements ViewBinding {

    @NonNull
    public final RecyclerProgressBinding2 headerBinding;

    @NonNull
    public final ListHeadButtonBinding2 footerBinding;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final LinearLayout rootLayout;

    /** The footer's button bar, under the name its callers read (the same binding as footerBinding). */
    @NonNull
    public final ListHeadButtonBinding2 buttonControlFooter;

    public FooterButtonsBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull RecyclerProgressBinding2 headerBinding,
            @NonNull ListHeadButtonBinding2 footerBinding,
            @NonNull MaterialButton actionButton) {
        this.rootLayout = rootLayout;
        this.headerBinding = headerBinding;
        this.footerBinding = footerBinding;
        this.actionButton = actionButton;
        this.buttonControlFooter = footerBinding;
    }

    @Override
    public @NonNull
    View getRoot() {
        return rootLayout;
    }

    /**
     * The checks run header, then footer, then button. Each success nests one level deeper, and
     * the method returns only when all three are found.
     */
    public static @NonNull
    FooterButtonsBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            View headerBinding = ViewBindings.findChildViewById(rootView, R.id.header_binding);
            if (headerBinding != null) {
                // This runs before the footer is looked up, so a view missing inside the header
                // include is reported ahead of a missing footer.
                RecyclerProgressBinding2 binding_headerBinding = RecyclerProgressBinding2.bind(headerBinding);
                View footerBinding = ViewBindings.findChildViewById(rootView, R.id.footer_binding);
                if (footerBinding != null) {
                    ListHeadButtonBinding2 binding_footerBinding = ListHeadButtonBinding2.bind(footerBinding);
                    MaterialButton actionButton = ViewBindings.findChildViewById(rootView, R.id.action_button);
                    if (actionButton != null) {
                        // The cast expects the root to be a LinearLayout; any other root type
                        // fails here with ClassCastException.
                        return new FooterButtonsBinding((LinearLayout) rootView, binding_headerBinding,
                                binding_footerBinding, actionButton);
                    }
                    // Here id is set only on the failure path, after the check. For example, a
                    // null action button leaves id at R.id.action_button and breaks to the throw.
                    id = R.id.action_button;
                    break missingId;
                }
                id = R.id.footer_binding;
                break missingId;
            }
            // Reached by falling off the end of the block when the header include is absent.
            id = R.id.header_binding;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
