/*
 * Holds a studio income screen's ViewPager2, TabLayout and top navigation under a ConstraintLayout
 * root: the same kinds of views as the fans management binding, under the names pager, tabs and
 * navigation.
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
public final class FragmentStudioIncomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final StudioTopNavigation navigation;

  /**
   * Each argument has a different type, so the compiler rejects a misordered call.
   */
  public FragmentStudioIncomeBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager2 pager,
      @NonNull TabLayout tabs, @NonNull StudioTopNavigation navigation) {
    this.rootView = rootView;
    this.pager = pager;
    this.tabs = tabs;
    this.navigation = navigation;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
