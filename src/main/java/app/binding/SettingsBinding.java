/*
 * Holds the views of a LinearLayoutCompat layout: a toolbar, a save button, a SwitchCompat, a
 * second LinearLayoutCompat named switchRow, and five text views. The fields are final and set
 * only by the constructor. The class does no lookup, so whoever builds it decides which view fills
 * each field, and getRoot returns the outer layout.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class SettingsBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final MaterialButton saveButton;

    @NonNull
    public final SwitchCompat notificationSwitch;

    @NonNull
    public final LinearLayoutCompat switchRow;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView valueText;

    /**
     * The constructor order (root, button, subtitle, title, row, switch, toolbar, hint, label,
     * value) differs from the field order; two TextViews passed in swapped positions still compile
     * but bind the wrong views.
     */
    public SettingsBinding(@NonNull LinearLayoutCompat rootView, @NonNull MaterialButton saveButton,
            @NonNull TextView subtitleText, @NonNull TextView titleText,
            @NonNull LinearLayoutCompat switchRow, @NonNull SwitchCompat notificationSwitch,
            @NonNull Toolbar toolbar, @NonNull TextView hintText, @NonNull TextView labelText,
            @NonNull TextView valueText) {
        this.rootView = rootView;
        this.saveButton = saveButton;
        this.notificationSwitch = notificationSwitch;
        this.switchRow = switchRow;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.hintText = hintText;
        this.labelText = labelText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
