/*
 * Pairs a LinearLayout root with a NumberPicker, both given to the constructor; with no inflate or
 * bind of its own, the caller supplies the views, and getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LinearPickerBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final NumberPicker picker;

    public LinearPickerBinding(@NonNull LinearLayout root, @NonNull NumberPicker picker) {
        this.root = root;
        this.picker = picker;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
