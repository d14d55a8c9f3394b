/*
 * Holds the FrameLayout root of a screen with a BottomNavigationView, a sliding-up panel and a
 * view pager, plus a nested OverlayBinding for the toolbar area, all passed in ready-made. getRoot
 * returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lorvinix.lorvinix.view.widget.SVSlidingUpPanelLayout;
import com.lorvinix.lorvinix.view.widget.SVViewPager;

public final class MainActivityBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNav;

  /**
   * A binding object, not a view; its own views are reached through it.
   */
  @NonNull
  public final OverlayBinding toolbar;

  @NonNull
  public final SVSlidingUpPanelLayout slidingPanel;

  @NonNull
  public final SVViewPager viewPager;

  /**
   * Expects the nested toolbar binding to be already built by the caller.
   */
  public MainActivityBinding(@NonNull FrameLayout rootView,
      @NonNull BottomNavigationView bottomNav, @NonNull OverlayBinding toolbar,
      @NonNull SVSlidingUpPanelLayout slidingPanel, @NonNull SVViewPager viewPager) {
    this.rootView = rootView;
    this.bottomNav = bottomNav;
    this.toolbar = toolbar;
    this.slidingPanel = slidingPanel;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
