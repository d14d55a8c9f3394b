/*
 * Holds a LinearLayout root and a material button passed in by the caller; there is no inflate or
 * bind, and getRoot returns the LinearLayout.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class LinearButtonBinding2 implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final MaterialButton button;

    public LinearButtonBinding2(@NonNull LinearLayout rootLayout, @NonNull MaterialButton button) {
        this.rootLayout = rootLayout;
        this.button = button;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
