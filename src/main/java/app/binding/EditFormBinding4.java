/*
 * Gives typed access to a form: a LinearLayoutCompat root, a toolbar, three text inputs and a
 * submit button, all final and set once by the constructor. Nothing here inflates or looks up
 * views, so the caller must pass the matching views, and getRoot returns the root for display.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class EditFormBinding4 implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatEditText firstInput;

    @NonNull
    public final AppCompatEditText secondInput;

    @NonNull
    public final MaterialButton submitButton;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final AppCompatEditText thirdInput;

    /**
     * Arguments arrive as root, button, three inputs, then toolbar, which is not the field order,
     * so positional callers must match this list exactly.
     */
    public EditFormBinding4(@NonNull LinearLayoutCompat rootView,
            @NonNull MaterialButton submitButton, @NonNull AppCompatEditText firstInput,
            @NonNull AppCompatEditText secondInput, @NonNull AppCompatEditText thirdInput,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.submitButton = submitButton;
        this.toolbar = toolbar;
        this.thirdInput = thirdInput;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
