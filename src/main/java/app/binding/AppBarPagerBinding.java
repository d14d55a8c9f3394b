/*
 * Holds direct references to the views of a layout with an app bar over a pager, so callers reach
 * them without repeated lookups. It has no bind or inflate of its own, so whoever builds it must
 * supply every view. getRoot returns the swipe-refresh layout passed as rootView.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.lorvinix.lorvinix.view.widget.SVSwipeRefreshLayout;

public final class AppBarPagerBinding implements ViewBinding {
  @NonNull public final SVSwipeRefreshLayout rootView;

  @NonNull public final AppBarLayout appBar;

  @NonNull public final CoordinatorLayout coordinator;

  @NonNull public final ViewPager2 pager;

  @NonNull public final SVSwipeRefreshLayout refreshLayout;

  @NonNull public final TabsBinding toolbarSlot;

  /**
   * Arguments are positional and ordered differently from the fields. rootView and refreshLayout
   * share a type, so swapping them still compiles.
   */
  public AppBarPagerBinding(@NonNull SVSwipeRefreshLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull SVSwipeRefreshLayout refreshLayout,
      @NonNull CoordinatorLayout coordinator, @NonNull TabsBinding toolbarSlot,
      @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.coordinator = coordinator;
    this.pager = pager;
    this.refreshLayout = refreshLayout;
    this.toolbarSlot = toolbarSlot;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
