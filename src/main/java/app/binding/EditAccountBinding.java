/*
 * Binds the account-editing screen: a ConstraintLayout root with back, next and edit buttons, a
 * text input, an avatar image, a nested toolbar binding, and two LinearLayout containers with
 * title and subtitle texts. Besides storing each argument, the constructor publishes three extra
 * names that point at existing objects, so the same container or text view can be reached under
 * either name.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.lorvinix.lorvinix.view.widget.EditingInput;
import com.lorvinix.lorvinix.R;

public final class EditAccountBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final MaterialButton backButton;

    @NonNull
    public final EditingInput inputField;

    @NonNull
    public final MaterialButton nextButton;

    @NonNull
    public final LinearLayout leftContainer;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final LinearLayout rightContainer;

    /**
     * A nested toolbar binding; its views are reached through its own fields.
     */
    @NonNull
    public final ToolbarContainerBinding includedToolbar;

    @NonNull
    public final MaterialButton editButton;

    @NonNull
    public final SimpleDraweeView avatarImage;

    /** The mail form, its error hint and the sent state: the containers and title given to the constructor. */
    @NonNull
    public final View editMailViewGroup;

    /**
     * Same object as titleText, so text or visibility set through one is seen through the other.
     */
    @NonNull
    public final TextView errorHint;

    /**
     * Same object as rightContainer, widened to View.
     */
    @NonNull
    public final View sendSuccessViewGroup;

    public EditAccountBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull MaterialButton backButton,
            @NonNull EditingInput inputField,
            @NonNull MaterialButton nextButton,
            @NonNull LinearLayout leftContainer,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull LinearLayout rightContainer,
            @NonNull ToolbarContainerBinding includedToolbar,
            @NonNull MaterialButton editButton,
            @NonNull SimpleDraweeView avatarImage) {
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.inputField = inputField;
        this.nextButton = nextButton;
        this.leftContainer = leftContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.rightContainer = rightContainer;
        this.includedToolbar = includedToolbar;
        this.editButton = editButton;
        this.avatarImage = avatarImage;
        // The aliases read the constructor parameters rather than the fields, so they hold the
        // same references wherever in the constructor they are assigned; no view is copied.
        this.editMailViewGroup = leftContainer;
        this.errorHint = titleText;
        this.sendSuccessViewGroup = rightContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
