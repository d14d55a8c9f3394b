/*
 * Holds a RelativeLayout root together with a DefaultEmpty view and a RecyclerView. The
 * constructor stores the three references in argument order, and getRoot hands back the root.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.lorvinix.view.widget.empty.DefaultEmpty;

public final class EmptyListBinding3 implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final DefaultEmpty emptyView;

    @NonNull
    public final RecyclerView recyclerView;

    public EmptyListBinding3(@NonNull RelativeLayout rootView,
                             @NonNull DefaultEmpty emptyView,
                             @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
