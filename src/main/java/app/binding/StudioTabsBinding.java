/*
 * Holds a ConstraintLayout root with a TabLayout, a ViewPager2 and a StudioTopNavigation as final
 * fields, all set once by the constructor. Nothing here links the tabs to the pager; code that
 * uses these fields has to do that.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lorvinix.lorvinix.view.widget.StudioTopNavigation;

public final class StudioTabsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final StudioTopNavigation topNavigation;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * The pager comes before the tab layout in this signature, the reverse of the field order.
     */
    public StudioTabsBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager2 viewPager,
            @NonNull TabLayout tabLayout, @NonNull StudioTopNavigation topNavigation) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.topNavigation = topNavigation;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
