/*
 * Gathers the views of a screen whose root is an SVSwipeRefreshLayout: an app bar with two
 * toolbars, tabs and a ViewPager2, two scroll views, a ListSpotSong widget, a container, an action
 * button, and several nested bindings for included layouts. The constructor stores each of its
 * twenty-two arguments in the matching field, with no lookup or check. There is no inflate or
 * bind, so the caller must find all the views and pass them in the right order.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.lorvinix.lorvinix.view.widget.ListSpotSong;
import com.lorvinix.lorvinix.view.widget.SVSwipeRefreshLayout;

public final class SpotSongPagerBinding implements ViewBinding {
  @NonNull
  public final SVSwipeRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final HorizontalSectionBinding headerBar;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final UserCardBinding2 tabBar;

  @NonNull
  public final EmptyStateBinding3 header;

  /**
   * Because this is a RecyclerProgressBinding, the list, its progress bar and its retry button are
   * reached one level down, for example listContent.retryButton.
   */
  @NonNull
  public final RecyclerProgressBinding listContent;

  @NonNull
  public final NestedScrollView scrollTop;

  @NonNull
  public final NestedScrollView scrollBottom;

  @NonNull
  public final ListSpotSong spotSongList;

  /**
   * Has the same type as rootView, and the constructor does not require the two to differ, so it
   * may be the root itself or an inner refresh layout.
   */
  @NonNull
  public final SVSwipeRefreshLayout refreshLayout;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final MaterialToolbar secondaryToolbar;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final HorizontalSectionBinding emptyHeader;

  /**
   * headerBar, emptyHeader and subHeader share a type (constructor slots three, fifteen and
   * twenty), as do panel and secondaryPanel (slots sixteen and eighteen), so an argument in the
   * wrong slot compiles without error.
   */
  @NonNull
  public final ProfileSectionBinding panel;

  @NonNull
  public final ListHeadButtonsBinding searchBar;

  @NonNull
  public final ProfileSectionBinding secondaryPanel;

  @NonNull
  public final ConstraintTextBinding3 footer;

  @NonNull
  public final HorizontalSectionBinding subHeader;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ViewPager2 pager;

  /**
   * Stores each argument in the field of the same name; no argument is checked for null.
   */
  public SpotSongPagerBinding(@NonNull SVSwipeRefreshLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull HorizontalSectionBinding headerBar,
      @NonNull MaterialToolbar toolbar, @NonNull UserCardBinding2 tabBar,
      @NonNull EmptyStateBinding3 header, @NonNull RecyclerProgressBinding listContent,
      @NonNull NestedScrollView scrollTop, @NonNull NestedScrollView scrollBottom,
      @NonNull ListSpotSong spotSongList, @NonNull SVSwipeRefreshLayout refreshLayout,
      @NonNull TabLayout tabs, @NonNull MaterialToolbar secondaryToolbar,
      @NonNull FrameLayout container, @NonNull HorizontalSectionBinding emptyHeader,
      @NonNull ProfileSectionBinding panel, @NonNull ListHeadButtonsBinding searchBar,
      @NonNull ProfileSectionBinding secondaryPanel, @NonNull ConstraintTextBinding3 footer,
      @NonNull HorizontalSectionBinding subHeader, @NonNull MaterialButton actionButton,
      @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.headerBar = headerBar;
    this.toolbar = toolbar;
    this.tabBar = tabBar;
    this.header = header;
    this.listContent = listContent;
    this.scrollTop = scrollTop;
    this.scrollBottom = scrollBottom;
    this.spotSongList = spotSongList;
    this.refreshLayout = refreshLayout;
    this.tabs = tabs;
    this.secondaryToolbar = secondaryToolbar;
    this.container = container;
    this.emptyHeader = emptyHeader;
    this.panel = panel;
    this.searchBar = searchBar;
    this.secondaryPanel = secondaryPanel;
    this.footer = footer;
    this.subHeader = subHeader;
    this.actionButton = actionButton;
    this.pager = pager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
