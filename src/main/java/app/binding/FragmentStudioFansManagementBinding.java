/*
 * Holds a fans management screen's ViewPager2, TabLayout and top navigation under a
 * ConstraintLayout root. The binding only keeps references; linking the tabs to the pages and
 * filling the pager are done on the views themselves by whoever uses this class.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lorvinix.lorvinix.view.widget.StudioTopNavigation;

/**
 * Holds the views of its layout that callers use, one final field each; getRoot returns the root
 * view.
 */
public final class FragmentStudioFansManagementBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final StudioTopNavigation topNavigation;

  public FragmentStudioFansManagementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 viewPager, @NonNull TabLayout tabLayout,
      @NonNull StudioTopNavigation topNavigation) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
    this.topNavigation = topNavigation;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns rootView, the layout passed first to the constructor.
    return rootView;
  }
}
