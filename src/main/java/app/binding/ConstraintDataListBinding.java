/*
 * Groups a ConstraintLayout root, a DataListView and two nested bindings, a toolbar-text header
 * and a comment-panel footer, so one object reaches views across included layouts; getRoot returns
 * the outer layout.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.lorvinix.utils.ui_component.DataListView;

public final class ConstraintDataListBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final CommentPanelBinding footerBinding;

    @NonNull
    public final ToolbarTextBinding headerBinding;

    @NonNull
    public final DataListView dataList;

    /**
     * The nested bindings are kept by reference, so headerBinding and footerBinding are the same
     * objects the caller built.
     */
    public ConstraintDataListBinding(@NonNull ConstraintLayout rootLayout, @NonNull DataListView dataList,
            @NonNull ToolbarTextBinding headerBinding, @NonNull CommentPanelBinding footerBinding) {
        this.rootLayout = rootLayout;
        this.dataList = dataList;
        this.headerBinding = headerBinding;
        this.footerBinding = footerBinding;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
