/*
 * Holds a ListHead view in two fields, rootView for getRoot and listHead, both taken from the
 * caller; nothing here requires the two to be the same object.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.lorvinix.view.widget.ListHead;

public final class ListHeadBinding6 implements ViewBinding {

    @NonNull
    public final ListHead rootView;

    @NonNull
    public final ListHead listHead;

    public ListHeadBinding6(@NonNull ListHead rootView, @NonNull ListHead listHead) {
        this.rootView = rootView;
        this.listHead = listHead;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
