/*
 * Holds a ConstraintLayout root with a TabLayout, a StudioTopNavigation and a ViewPager2. The
 * constructor only stores them, and nothing here links the tabs to the pager.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lorvinix.lorvinix.view.widget.StudioTopNavigation;

public final class StudioPagerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final StudioTopNavigation navigation;

  @NonNull
  public final ViewPager2 pager;

  /**
   * Arguments come as pager, tabs, navigation, which differs from the field declaration order, so
   * callers must follow this list.
   */
  public StudioPagerBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager2 pager,
      @NonNull TabLayout tabs, @NonNull StudioTopNavigation navigation) {
    this.rootView = rootView;
    this.tabs = tabs;
    this.navigation = navigation;
    this.pager = pager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
