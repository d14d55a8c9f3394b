/*
 * Wraps a ConstraintLayout and five of its child views in one object, built by bind from an
 * already inflated view. bind looks up seven ids in a fixed order and stops at the first one that
 * is absent, throwing with that id's resource name. When all seven are found, it casts the root
 * and passes five of the views to the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvinix.lorvinix.R;

import com.google.android.material.button.MaterialButton;

public final class CommentPanelBinding implements ViewBinding {

    @NonNull
    @Override
    public View getRoot() {
        return this.root;
    }

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final LinearLayout header;

    /**
     * Two separate TextView fields declared on one line; author is the fourth constructor argument
     * and timestamp the fifth.
     */
    @NonNull
    public final TextView author, timestamp;

    @NonNull
    public final LinearLayout footer;

    public CommentPanelBinding(
            @NonNull final ConstraintLayout root,
            @NonNull final MaterialButton button,
            @NonNull final LinearLayout header,
            @NonNull final TextView author,
            @NonNull final TextView timestamp,
            @NonNull final LinearLayout footer
    ) {
        this.root = root;
        this.button = button;
        this.header = header;
        this.author = author;
        this.timestamp = timestamp;
        this.footer = footer;
    }

    @NonNull
    public static CommentPanelBinding bind(
            @NonNull final View rootView
    ) {
        // viewId always names the lookup about to run, so the exception below reports the id that
        // failed.
        int viewId = R.id.button;
        // A loop that runs exactly once: each break jumps past the return and lands on the throw.
        do {
        @Nullable final MaterialButton button = ViewBindings.findChildViewById(rootView, R.id.button);
        if (button == null) {

            break;
        }
        viewId = R.id.divider;
        // bind also throws when divider, or header_label further down, is missing from the layout.
        @Nullable final TextView divider = ViewBindings.findChildViewById(rootView, R.id.divider);
        if (divider == null) {

            break;
        }
        viewId = R.id.header;
        @Nullable final LinearLayout header = ViewBindings.findChildViewById(rootView, R.id.header);
        if (header == null) {

            break;
        }
        viewId = R.id.header_label;
        @Nullable final TextView headerLabel = ViewBindings.findChildViewById(rootView, R.id.header_label);
        if (headerLabel == null) {

            break;
        }
        viewId = R.id.author;
        @Nullable final TextView author = ViewBindings.findChildViewById(rootView, R.id.author);
        if (author == null) {

            break;
        }
        viewId = R.id.timestamp;
        @Nullable final TextView timestamp = ViewBindings.findChildViewById(rootView, R.id.timestamp);
        if (timestamp == null) {

            break;
        }
        viewId = R.id.footer;
        @Nullable final LinearLayout footer = ViewBindings.findChildViewById(rootView, R.id.footer);
        if (footer == null) {

            break;
        }

        // The cast throws ClassCastException when rootView is not a ConstraintLayout.
        return new CommentPanelBinding(
            (ConstraintLayout) rootView,
            button,
            header,
            author,
            timestamp,
            footer
        );
        } while (false);

        // Example: if button and divider are found but header is not, viewId holds R.id.header and
        // the message ends with the full resource name of that id.
        throw new NullPointerException(
            "Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId))
        );
    }
}
