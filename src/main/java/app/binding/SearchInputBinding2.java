package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a FrameLayout that wraps a single EditText; the frame, not the EditText, is what
 * getRoot returns.
 */
public final class SearchInputBinding2 implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull

    public final EditText editInputText;


    public SearchInputBinding2(@NonNull FrameLayout rootView, @NonNull EditText editInputText) {
        this.rootView = rootView;
        this.editInputText = editInputText;
    }

    @Override
    @NonNull

    public final View getRoot() {
        return rootView;
    }

}
