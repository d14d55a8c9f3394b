package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Only the LinearLayoutCompat root is kept. getRoot returns it as a View.
 */
public final class EmptyRootBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    public EmptyRootBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull MaterialButton emptyAction, @NonNull TextView emptyText) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
