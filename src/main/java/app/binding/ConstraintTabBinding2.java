/*
 * Holds a ConstraintLayout root with a ViewPager2, a TabLayout and a StudioTopNavigation, all
 * passed in by the caller; getRoot returns the ConstraintLayout.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lorvinix.lorvinix.view.widget.StudioTopNavigation;

public final class ConstraintTabBinding2 implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final StudioTopNavigation topNavigation;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Only stores the tab strip and the pager side by side; nothing in this class links the
     * TabLayout to the ViewPager2.
     */
    public ConstraintTabBinding2(@NonNull ConstraintLayout rootLayout, @NonNull ViewPager2 viewPager,
            @NonNull TabLayout tabLayout, @NonNull StudioTopNavigation topNavigation) {
        this.rootLayout = rootLayout;
        this.topNavigation = topNavigation;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
