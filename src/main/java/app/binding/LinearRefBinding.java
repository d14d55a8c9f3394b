/*
 * Holds a LinearLayout root and the nested binding of one included toolbar container, both set
 * once by the constructor and never changed.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LinearRefBinding implements ViewBinding {

    @NonNull
    public final ToolbarContainerBinding contentBinding;

    @NonNull
    public final LinearLayout rootLayout;

    public LinearRefBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull ToolbarContainerBinding contentBinding) {
        this.rootLayout = rootLayout;
        this.contentBinding = contentBinding;
    }

    @Override
    public @NonNull
    View getRoot() {
        return rootLayout;
    }
}
