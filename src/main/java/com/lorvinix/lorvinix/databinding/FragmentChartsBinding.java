/*
 * Gathers the views of a charts screen into one object so code can reach them by field instead of
 * by id lookup. A caller builds it through the constructor with every view already found, then
 * reads the public final fields or calls getRoot for the top view. No inflation or lookup happens
 * in this class, so which view lands in each slot is up to that caller.
 */
package com.lorvinix.lorvinix.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.binding.TitleButtonBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.lorvinix.lorvinix.utils.ui_component.SingleLineChipGroup;
import com.lorvinix.lorvinix.view.widget.SVSwipeRefreshLayout;

/**
 * Holds the views of its layout that callers use, one final field each; getRoot returns the root
 * view.
 */
public final class FragmentChartsBinding implements ViewBinding {
  /**
   * A swipe-refresh container at the top of the tree; getRoot hands back this same object, typed
   * as a plain View.
   */
  @NonNull
  public final SVSwipeRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout chartsAds;

  @NonNull
  public final SingleLineChipGroup chipGroup;

  @NonNull
  public final ProgressBar chartsGenreLoading;

  @NonNull
  public final MaterialButton chartsGenreRetryButton;

  @NonNull
  public final ProgressBar chartsListLoading;

  @NonNull
  public final MaterialButton chartsListRetryButton;

  @NonNull
  public final RecyclerView chartsRealtimeList;

  @NonNull
  public final RecyclerView chartsWeeklyList;

  @NonNull
  public final CoordinatorLayout contentScrollView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Same type as rootView but a separate field; nothing here makes the two refer to different
   * views.
   */
  @NonNull
  public final SVSwipeRefreshLayout refreshLayoutSecond;

  /**
   * A nested binding, not a View: its views are reached through its own fields or its getRoot.
   */
  @NonNull
  public final TitleButtonBinding headerInclude;

  /**
   * Stores each argument as given, with no checks; the NonNull marks steer lint and Kotlin callers
   * but do not stop a null from being stored.
   */
  public FragmentChartsBinding(@NonNull SVSwipeRefreshLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull FrameLayout chartsAds, @NonNull SingleLineChipGroup chipGroup,
      @NonNull ProgressBar chartsGenreLoading, @NonNull MaterialButton chartsGenreRetryButton,
      @NonNull ProgressBar chartsListLoading, @NonNull MaterialButton chartsListRetryButton,
      @NonNull RecyclerView chartsRealtimeList, @NonNull RecyclerView chartsWeeklyList,
      @NonNull CoordinatorLayout contentScrollView, @NonNull NestedScrollView nestedScrollView,
      @NonNull SVSwipeRefreshLayout refreshLayoutSecond, @NonNull TitleButtonBinding headerInclude) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.chartsAds = chartsAds;
    this.chipGroup = chipGroup;
    this.chartsGenreLoading = chartsGenreLoading;
    this.chartsGenreRetryButton = chartsGenreRetryButton;
    this.chartsListLoading = chartsListLoading;
    this.chartsListRetryButton = chartsListRetryButton;
    this.chartsRealtimeList = chartsRealtimeList;
    this.chartsWeeklyList = chartsWeeklyList;
    this.contentScrollView = contentScrollView;
    this.nestedScrollView = nestedScrollView;
    this.refreshLayoutSecond = refreshLayoutSecond;
    this.headerInclude = headerInclude;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
