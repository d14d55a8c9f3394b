/*
 * Holds a ConstraintLayout root with a DataListView and a StudioListHeadContent, both passed to
 * the constructor and stored unchanged; there is no inflate or bind, and getRoot returns the root
 * given.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.lorvinix.utils.ui_component.DataListView;
import com.lorvinix.lorvinix.view.widget.StudioListHeadContent;

public final class StudioListBinding2 implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final DataListView dataList;

    @NonNull
    public final StudioListHeadContent content;

    public StudioListBinding2(@NonNull ConstraintLayout root, @NonNull DataListView dataList, @NonNull StudioListHeadContent content) {
        this.root = root;
        this.dataList = dataList;
        this.content = content;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
