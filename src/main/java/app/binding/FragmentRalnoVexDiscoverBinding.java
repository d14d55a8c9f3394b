/*
 * Gathers a discover screen's views behind final fields: a swipe-refresh root, a second refresh
 * layout, a nested scroll view, a featured view pager, three shortcut views, two buttons, a
 * progress bar and three nested bindings for a header and two horizontal rows. Everything is
 * supplied by the constructor, so the caller must have found or inflated each view beforehand.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.lorvinix.lorvinix.view.shortcut.ShortcutViewPrima;
import com.lorvinix.lorvinix.view.widget.SVSwipeRefreshLayout;
import com.lorvinix.lorvinix.view.widget.WrapContentHeightViewPager;

/**
 * Holds the views of its layout that callers use, one final field each; getRoot returns the root
 * view.
 */
public final class FragmentRalnoVexDiscoverBinding implements ViewBinding {
  @NonNull
  public final SVSwipeRefreshLayout rootView;

  @NonNull
  public final ProgressBar bannerProgressBar;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ShortcutViewPrima shortcutFirst;

  @NonNull
  public final ShortcutViewPrima shortcutSecond;

  @NonNull
  public final MaterialButton moreButton;

  /**
   * A nested binding; reach the header's own views through its fields rather than through this
   * class.
   */
  @NonNull
  public final ToolbarContainerBinding includedHeader;

  @NonNull
  public final ShortcutViewPrima shortcutThird;

  /**
   * Same widget type as rootView but held as its own field, so refresh handling on one leaves the
   * other alone unless the caller passed the same object twice.
   */
  @NonNull
  public final SVSwipeRefreshLayout contentRefreshLayout;

  @NonNull
  public final WrapContentHeightViewPager ralnoVexFeaturedViewPager;

  @NonNull
  public final HorizontalSectionBinding firstRow;

  @NonNull
  public final NestedScrollView ralnoVexNestedScrollView;

  @NonNull
  public final HorizontalSectionBinding secondRow;

  /**
   * Parameters follow field order, and several share a type (three ShortcutViewPrima, two
   * MaterialButton, two SVSwipeRefreshLayout, two HorizontalSectionBinding), so swapping two of
   * them still compiles and binds the wrong view.
   */
  public FragmentRalnoVexDiscoverBinding(@NonNull SVSwipeRefreshLayout rootView,
      @NonNull ProgressBar bannerProgressBar, @NonNull MaterialButton actionButton,
      @NonNull ShortcutViewPrima shortcutFirst, @NonNull ShortcutViewPrima shortcutSecond,
      @NonNull MaterialButton moreButton, @NonNull ToolbarContainerBinding includedHeader,
      @NonNull ShortcutViewPrima shortcutThird, @NonNull SVSwipeRefreshLayout contentRefreshLayout,
      @NonNull WrapContentHeightViewPager ralnoVexFeaturedViewPager,
      @NonNull HorizontalSectionBinding firstRow,
      @NonNull NestedScrollView ralnoVexNestedScrollView,
      @NonNull HorizontalSectionBinding secondRow) {
    this.rootView = rootView;
    this.bannerProgressBar = bannerProgressBar;
    this.actionButton = actionButton;
    this.shortcutFirst = shortcutFirst;
    this.shortcutSecond = shortcutSecond;
    this.moreButton = moreButton;
    this.includedHeader = includedHeader;
    this.shortcutThird = shortcutThird;
    this.contentRefreshLayout = contentRefreshLayout;
    this.ralnoVexFeaturedViewPager = ralnoVexFeaturedViewPager;
    this.firstRow = firstRow;
    this.ralnoVexNestedScrollView = ralnoVexNestedScrollView;
    this.secondRow = secondRow;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
