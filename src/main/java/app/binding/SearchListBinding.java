/*
 * Holds a ConstraintLayout root with a TopNavigationSearch bar and a DataListView for results. The
 * constructor stores the list in two fields, dataList and searchLocationResult, which refer to one
 * view.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.lorvinix.utils.ui_component.DataListView;
import com.lorvinix.lorvinix.view.widget.TopNavigationSearch;

public final class SearchListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final DataListView dataList;

    @NonNull
    public final TopNavigationSearch searchBar;

    /** The same views under the names that other callers read. */
    @NonNull
    public final DataListView searchLocationResult;

    public SearchListBinding(@NonNull ConstraintLayout rootView, @NonNull TopNavigationSearch searchBar,
            @NonNull DataListView dataList) {
        this.rootView = rootView;
        this.dataList = dataList;
        this.searchBar = searchBar;
        // Assigned from dataList rather than from its own argument, so both fields always hold the
        // same object and a change made through either one affects the same view.
        this.searchLocationResult = this.dataList;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
