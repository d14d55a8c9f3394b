/*
 * Binds the phone-number verification screen: a ConstraintLayout root with a title, a phone input,
 * submit and cancel buttons, a progress bar, an avatar and a nested toolbar binding. Two extra
 * fields give the title text and the progress bar a second handle, each referring to the same
 * object.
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
import com.lorvinix.lorvinix.view.widget.EditingInputPhone;

public final class PhoneVerifyBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final MaterialButton submitButton;

    @NonNull
    public final EditingInputPhone phoneInput;

    @NonNull
    public final MaterialButton cancelButton;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * A nested binding; its views are reached through its own fields.
     */
    @NonNull
    public final ToolbarContainerBinding includedToolbar;

    @NonNull
    public final SimpleDraweeView avatarImage;

    /** The title slot and the progress bar under the names the phone binding screen reads. */
    @NonNull
    public final TextView errorHint;

    /**
     * Same ProgressBar as progressBar; showing or hiding it through either name affects the one
     * widget.
     */
    @NonNull
    public final ProgressBar phoneBindingSendButtonProgressbar;


    public PhoneVerifyBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull TextView titleText,
            @NonNull MaterialButton submitButton,
            @NonNull EditingInputPhone phoneInput,
            @NonNull MaterialButton cancelButton,
            @NonNull ProgressBar progressBar,
            @NonNull ToolbarContainerBinding includedToolbar,
            @NonNull SimpleDraweeView avatarImage) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.submitButton = submitButton;
        this.phoneInput = phoneInput;
        this.cancelButton = cancelButton;
        this.progressBar = progressBar;
        this.includedToolbar = includedToolbar;
        this.avatarImage = avatarImage;
        // The aliases take the parameters, so they match titleText and progressBar exactly and no
        // view is duplicated.
        this.errorHint = titleText;
        this.phoneBindingSendButtonProgressbar = progressBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
