/*
 * Holds the views of a LinearLayoutCompat layout: an inner ConstraintLayout named content, a
 * toolbar, a save button, a SwitchCompat and three text views. It keeps the same kinds of views as
 * SettingsBinding, but without the switch row, hint and label and with the added content
 * container. Every field is final and set only by the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class SettingsHeaderBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final MaterialButton saveButton;

    @NonNull
    public final SwitchCompat notificationSwitch;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView valueText;

    /**
     * The three TextView parameters come last, in the order subtitle, title, value; because they
     * share a type, swapping them compiles and quietly binds the wrong text.
     */
    public SettingsHeaderBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull MaterialButton saveButton, @NonNull ConstraintLayout content,
            @NonNull SwitchCompat notificationSwitch, @NonNull Toolbar toolbar,
            @NonNull TextView subtitleText, @NonNull TextView titleText, @NonNull TextView valueText) {
        this.rootView = rootView;
        this.content = content;
        this.saveButton = saveButton;
        this.notificationSwitch = notificationSwitch;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
