package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.lorvinix.lorvinix.view.widget.EditingInputSwitch;

/**
 * Binds a MaterialButton and an EditingInputSwitch inside a LinearLayout root. getRoot returns the
 * layout for attaching to a parent.
 */
public final class LinearSwitchBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final EditingInputSwitch switchView;

    public LinearSwitchBinding(@NonNull LinearLayout rootLayout, @NonNull MaterialButton button,
            @NonNull EditingInputSwitch switchView) {
        this.rootLayout = rootLayout;
        this.button = button;
        this.switchView = switchView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
