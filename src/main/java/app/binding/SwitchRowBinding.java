/*
 * Wraps a linear row whose only bound content is an included layout, exposed as a
 * ToolbarContainerBinding; getRoot returns the row, not the include's root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SwitchRowBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ToolbarContainerBinding switchInclude;

    public SwitchRowBinding(@NonNull LinearLayout rootLayout,
                            @NonNull ToolbarContainerBinding switchInclude) {
        this.rootLayout = rootLayout;
        this.switchInclude = switchInclude;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
