/*
 * Wraps one LinearLayoutCompat as a view binding; the constructor stores it and getRoot returns
 * that same view, so the binding exposes nothing else.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class CompatLinearBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootLayout;

    public CompatLinearBinding(@NonNull LinearLayoutCompat rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
