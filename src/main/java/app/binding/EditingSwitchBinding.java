/*
 * Groups the views of a linear row that holds an editing input switch and an included toolbar
 * container, and returns the row itself from getRoot.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.lorvinix.view.widget.EditingInputSwitch;

public final class EditingSwitchBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final EditingInputSwitch switchView;
    /**
     * A nested binding, so the included layout's views are read through its fields rather than
     * from this class.
     */
    @NonNull
    public final ToolbarContainerBinding switchInclude;

    public EditingSwitchBinding(@NonNull LinearLayout rootLayout,
                                @NonNull EditingInputSwitch switchView,
                                @NonNull ToolbarContainerBinding switchInclude) {
        this.rootLayout = rootLayout;
        this.switchView = switchView;
        this.switchInclude = switchInclude;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
