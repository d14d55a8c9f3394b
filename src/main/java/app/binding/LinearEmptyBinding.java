package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.lorvinix.view.widget.empty.DefaultEmpty;

/**
 * Binding for a linear layout holding one empty-state view. Attach the root to the parent and
 * configure emptyView.
 */
public final class LinearEmptyBinding implements ViewBinding {

    @NonNull
    public final DefaultEmpty emptyView;

    @NonNull
    public final LinearLayout rootLayout;

    public LinearEmptyBinding(@NonNull LinearLayout rootLayout, @NonNull DefaultEmpty emptyView) {
        this.rootLayout = rootLayout;
        this.emptyView = emptyView;
    }

    @Override
    public @NonNull
    View getRoot() {
        return rootLayout;
    }
}
