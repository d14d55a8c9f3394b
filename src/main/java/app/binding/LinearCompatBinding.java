package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Only the root LinearLayoutCompat is stored and exposed through getRoot; no child view is kept as
 * a field.
 */
public final class LinearCompatBinding implements ViewBinding {

    @NonNull
    public final LinearLayoutCompat root;

    public LinearCompatBinding(@NonNull LinearLayoutCompat root, @NonNull MaterialButton button, @NonNull TextView view) {
        this.root = root;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
