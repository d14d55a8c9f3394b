/*
 * Wraps a layout whose root and list are both DataListView instances passed in by the caller.
 * getRoot returns rootView, while userList is the field callers use for the list itself.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.lorvinix.utils.ui_component.DataListView;

public final class DualDataListBinding implements ViewBinding {

    @NonNull
    public final DataListView rootView;

    @NonNull

    public final DataListView userList;


    public DualDataListBinding(@NonNull DataListView rootView, @NonNull DataListView userList) {
        this.rootView = rootView;
        this.userList = userList;
    }

    @Override
    @NonNull

    public final View getRoot() {
        return rootView;
    }
}
