/*
 * Binds a profile field editor: a ConstraintLayout root with name, count, label and error texts,
 * an input field, edit and save buttons, a progress bar, a cover image and a nested toolbar
 * binding. The constructor copies each argument into the field of the same name, one to one, and
 * getRoot returns the root layout; no field here is an alias of another.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.lorvinix.lorvinix.view.widget.EditingInput;

public final class ProfileEditBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final MaterialButton editButton;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final EditingInput inputField;

    /**
     * A nested binding rather than a view; reaching its inner views takes a second field access.
     */
    @NonNull
    public final ToolbarBinding2 includedForm;

    @NonNull
    public final MaterialButton saveButton;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final SimpleDraweeView coverImage;

    public ProfileEditBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull TextView nameText,
            @NonNull MaterialButton editButton,
            @NonNull TextView countText,
            @NonNull TextView labelText,
            @NonNull EditingInput inputField,
            @NonNull ToolbarBinding2 includedForm,
            @NonNull MaterialButton saveButton,
            @NonNull ProgressBar progressBar,
            @NonNull TextView errorText,
            @NonNull SimpleDraweeView coverImage) {
        this.rootLayout = rootLayout;
        this.nameText = nameText;
        this.editButton = editButton;
        this.countText = countText;
        this.labelText = labelText;
        this.inputField = inputField;
        this.includedForm = includedForm;
        this.saveButton = saveButton;
        this.progressBar = progressBar;
        this.errorText = errorText;
        this.coverImage = coverImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the ConstraintLayout passed first to the constructor.
        return rootLayout;
    }

}
