package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Holds a LinearLayoutCompat root, a MaterialButton and an AppCompatTextView; getRoot returns the
 * root.
 */
public final class LinearButtonTextBinding2 implements ViewBinding {

    @NonNull
    public final LinearLayoutCompat root;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final AppCompatTextView text;

    public LinearButtonTextBinding2(@NonNull LinearLayoutCompat root, @NonNull MaterialButton button, @NonNull AppCompatTextView text) {
        this.root = root;
        this.button = button;
        this.text = text;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
