package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Exposes only the root and actionButton. getRoot returns the LinearLayoutCompat typed as a View.
 */
public final class ButtonBarBinding5 implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final MaterialButton actionButton;

    public ButtonBarBinding5(@NonNull LinearLayoutCompat rootView,
            @NonNull MaterialButton actionButton, @NonNull TextView buttonKicker,
            @NonNull TextView buttonTitle) {
        this.rootView = rootView;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
