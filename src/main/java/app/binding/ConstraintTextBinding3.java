/*
 * Binds a ConstraintLayout row by checking for three children, delete_button, text and
 * text_normal, in that order. Of these only text_normal becomes a field, as titleText, and the
 * root view fills both rootLayout and contentLayout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvinix.lorvinix.R;

public final class ConstraintTextBinding3 implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView titleText;

    public ConstraintTextBinding3(@NonNull ConstraintLayout rootLayout, @NonNull TextView titleText,
            @NonNull ConstraintLayout contentLayout) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ConstraintTextBinding3 bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress so the message after the block names the child
        // that was absent.
        int id;
        missingId: {
            id = R.id.delete_button;
            ImageView deleteButton = ViewBindings.findChildViewById(rootView, R.id.delete_button);
            if (deleteButton != null) {
                id = R.id.text;
                TextView text = ViewBindings.findChildViewById(rootView, R.id.text);
                if (text != null) {
                    ConstraintLayout rootLayout = (ConstraintLayout)rootView;

                    TextView titleText = ViewBindings.findChildViewById(rootView, R.id.text_normal);
                    if (titleText != null) {
                        // rootLayout is the same cast root view, so contentLayout and the root
                        // field end up as one object.
                        return new ConstraintTextBinding3((ConstraintLayout) rootView, titleText,
                                rootLayout);
                    } else {
                        // Reached when delete_button and text were found but text_normal was not;
                        // id must be set here because it still held the text id from the previous
                        // step.
                        id = R.id.text_normal;
                    }
                }
            }
            // Each failed path falls through to this break with id already pointing at the first
            // missing child.
            break missingId;
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
