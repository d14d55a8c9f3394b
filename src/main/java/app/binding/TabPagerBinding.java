/*
 * Holds the views of a screen on a constraint layout: a top search view, two buttons around a chip
 * group, two containers, a list with a swipe refresh layout, and a tab layout above a ViewPager2.
 * The constructor stores each argument and also copies two of them into the alias fields searchBar
 * and i. These share their objects with searchView and refreshLayout. getRoot returns rootLayout.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;
import com.lorvinix.lorvinix.view.widget.TopNavigationSearch;

public final class TabPagerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TopNavigationSearch searchView;

    /** searchView, under the name the search screens read. */
    @NonNull
    public final TopNavigationSearch searchBar;
    @NonNull
    public final MaterialButton buttonFirst;
    @NonNull
    public final ChipGroup chipGroup;
    @NonNull
    public final MaterialButton buttonSecond;
    @NonNull
    public final ConstraintLayout containerFirst;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ConstraintLayout containerSecond;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    /** refreshLayout under the name the search result pages read (enabled only at their list top). */
    @NonNull
    public final SwipeRefreshLayout i;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager2 pager;

    /**
     * Eleven views are passed; the two aliases are not parameters, so they always match their
     * source fields.
     */
    public TabPagerBinding(@NonNull ConstraintLayout rootLayout,
                           @NonNull TopNavigationSearch searchView,
                           @NonNull MaterialButton buttonFirst,
                           @NonNull ChipGroup chipGroup,
                           @NonNull MaterialButton buttonSecond,
                           @NonNull ConstraintLayout containerFirst,
                           @NonNull RecyclerView recyclerView,
                           @NonNull ConstraintLayout containerSecond,
                           @NonNull SwipeRefreshLayout refreshLayout,
                           @NonNull TabLayout tabLayout,
                           @NonNull ViewPager2 pager) {
        this.rootLayout = rootLayout;
        this.searchView = searchView;
        // Assigned from the same parameter, not a separate lookup, so searchBar and searchView are
        // one object in every instance.
        this.searchBar = searchView;
        this.buttonFirst = buttonFirst;
        this.chipGroup = chipGroup;
        this.buttonSecond = buttonSecond;
        this.containerFirst = containerFirst;
        this.recyclerView = recyclerView;
        this.containerSecond = containerSecond;
        this.refreshLayout = refreshLayout;
        // Same object as refreshLayout, so changing enabled or refreshing state through either
        // name changes the one layout.
        this.i = refreshLayout;
        this.tabLayout = tabLayout;
        this.pager = pager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
