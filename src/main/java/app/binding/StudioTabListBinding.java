/*
 * Holds references to a layout rooted at a ConstraintLayout: a button, progress bar, list,
 * ListHead, empty and fault views, a top navigation view and tabs. The caller supplies all nine
 * references. The class performs no inflation or lookup, and getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.lorvinix.lorvinix.view.widget.ListHead;
import com.lorvinix.lorvinix.view.widget.StudioTopNavigation;
import com.lorvinix.lorvinix.view.widget.empty.DefaultEmpty;
import com.lorvinix.lorvinix.view.widget.empty.DefaultFault;

public final class StudioTabListBinding implements ViewBinding {

    @NonNull
    @Override
    public View getRoot() {
        return this.root;
    }

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final ListHead head;

    /**
     * empty and fault are two separate state views, of types DefaultEmpty and DefaultFault.
     */
    @NonNull
    public final DefaultEmpty empty;

    @NonNull
    public final StudioTopNavigation navigation;

    @NonNull
    public final DefaultFault fault;

    @NonNull
    public final TabLayout tabs;

    /**
     * Assigns every argument unchanged to the field of the same name; nothing is checked for null.
     */
    public StudioTabListBinding(
            @NonNull final ConstraintLayout root,
            @NonNull final MaterialButton button,
            @NonNull final ProgressBar progress,
            @NonNull final RecyclerView list,
            @NonNull final ListHead head,
            @NonNull final DefaultEmpty empty,
            @NonNull final StudioTopNavigation navigation,
            @NonNull final DefaultFault fault,
            @NonNull final TabLayout tabs
    ) {
        this.root = root;
        this.button = button;
        this.progress = progress;
        this.list = list;
        this.head = head;
        this.empty = empty;
        this.navigation = navigation;
        this.fault = fault;
        this.tabs = tabs;
    }
}
