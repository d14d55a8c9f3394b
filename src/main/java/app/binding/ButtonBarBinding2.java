/*
 * Holds the two buttons of a button bar together with the LinearLayoutCompat that contains them,
 * and exposes that layout as the root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ButtonBarBinding2 implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootLayout;

    @NonNull
    public final MaterialButton firstButton;

    @NonNull
    public final MaterialButton secondButton;

    public ButtonBarBinding2(
            @NonNull LinearLayoutCompat rootLayout,
            @NonNull MaterialButton firstButton,
            @NonNull MaterialButton secondButton) {
        this.rootLayout = rootLayout;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The container, not either button, is the view callers add to a parent.
        return rootLayout;
    }

}
