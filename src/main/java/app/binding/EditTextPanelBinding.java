package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a LinearLayoutCompat root and an AppCompatEditText; getRoot returns the root, not the edit
 * text.
 */
public final class EditTextPanelBinding implements ViewBinding {

    @NonNull
    public final LinearLayoutCompat root;

    @NonNull
    public final AppCompatEditText editText;

    public EditTextPanelBinding(@NonNull LinearLayoutCompat root, @NonNull AppCompatEditText editText) {
        this.root = root;
        this.editText = editText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
