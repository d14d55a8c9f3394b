/*
 * Carries references to a swipe-refresh root, an app bar, a coordinator layout, a pager and a
 * nested tab binding, all supplied to the constructor. The nested binding is exposed under two
 * field names that refer to one object.
 */
package com.lorvinix.lorvinix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.binding.TabsBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.lorvinix.lorvinix.view.widget.SVSwipeRefreshLayout;

/**
 * Holds the views of its layout that callers use, one final field each; getRoot returns the root
 * view.
 */
public final class FragmentTimelineFeedBinding implements ViewBinding {
  @NonNull
  public final SVSwipeRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Same type as rootView but a separate constructor argument; nothing here checks whether the two
   * are one view.
   */
  @NonNull
  public final SVSwipeRefreshLayout refreshLayout;

  @NonNull
  public final CoordinatorLayout timelineSession;

  @NonNull
  public final TabsBinding slotBinding;

  @NonNull
  public final ViewPager2 pager;

  /** The same views under the names that other callers read. */
  @NonNull
  public final TabsBinding toolbarSlot;

  public FragmentTimelineFeedBinding(@NonNull SVSwipeRefreshLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull SVSwipeRefreshLayout refreshLayout,
      @NonNull CoordinatorLayout timelineSession, @NonNull TabsBinding slotBinding,
      @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.refreshLayout = refreshLayout;
    this.timelineSession = timelineSession;
    this.slotBinding = slotBinding;
    this.pager = pager;
    // Copied from slotBinding after that field is set, so both names reach the same binding; both
    // are final, so they cannot drift apart.
    this.toolbarSlot = this.slotBinding;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
