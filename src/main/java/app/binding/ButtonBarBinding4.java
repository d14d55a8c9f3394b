/*
 * Pairs a LinearLayout root with one MaterialButton; the constructor stores both, and getRoot
 * hands back the LinearLayout.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ButtonBarBinding4 implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final MaterialButton actionButton;

    public ButtonBarBinding4(@NonNull LinearLayout rootView,
            @NonNull MaterialButton actionButton) {
        this.rootView = rootView;
        this.actionButton = actionButton;
    }

    /**
     * Returns the layout root rather than the button, so a caller attaching this view gets the
     * whole row.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
