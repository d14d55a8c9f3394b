/*
 * Holds the views of a swipe-to-refresh screen: an app bar with toolbar, images and texts, a
 * RecyclerView with its loading bar, empty and fault views, an action button and a second refresh
 * layout. The constructor takes fifteen views and stores six of them a second time under other
 * names, so two fields point at the same object. Nothing here looks views up; callers pass them
 * in. getRoot returns the outer SVSwipeRefreshLayout.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.lorvinix.lorvinix.view.widget.SVSwipeRefreshLayout;
import com.lorvinix.lorvinix.view.widget.empty.DefaultEmpty;
import com.lorvinix.lorvinix.view.widget.empty.DefaultFault;

public final class ProfileHeaderBinding implements ViewBinding {
  @NonNull
  public final SVSwipeRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final SimpleDraweeView coverImage;

  @NonNull
  public final DefaultEmpty emptyView;

  @NonNull
  public final DefaultFault faultView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final MaterialButton actionButton;

  /**
   * A separate SVSwipeRefreshLayout from rootView. Both have the same type, so passing them in
   * swapped order still compiles.
   */
  @NonNull
  public final SVSwipeRefreshLayout secondRefreshLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final SimpleDraweeView avatarImage;

  /**
   * A Guideline only positions ConstraintLayout constraints and draws nothing.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView bodyText;
  /** The same views under the names the liked-songs screen reads. */
  @NonNull
  public final DefaultEmpty emptyLayout;

  @NonNull
  public final DefaultFault errorLayout;

  @NonNull
  public final RecyclerView listContent;

  /**
   * The same ProgressBar as loadingIndicator, not a separate indicator.
   */
  @NonNull
  public final ProgressBar retryProgress;

  @NonNull
  public final MaterialButton shuffleButton;

  /**
   * Aliases avatarImage, not coverImage. Both are SimpleDraweeViews, so only the assignment below
   * decides which one it is.
   */
  @NonNull
  public final SimpleDraweeView toolbarBackground;

  public ProfileHeaderBinding(@NonNull SVSwipeRefreshLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull TextView titleText,
      @NonNull SimpleDraweeView coverImage, @NonNull DefaultEmpty emptyView,
      @NonNull DefaultFault faultView, @NonNull RecyclerView recyclerView,
      @NonNull ProgressBar loadingIndicator, @NonNull MaterialButton actionButton,
      @NonNull SVSwipeRefreshLayout secondRefreshLayout, @NonNull TextView subtitleText,
      @NonNull MaterialToolbar toolbar, @NonNull SimpleDraweeView avatarImage,
      @NonNull Guideline guideline, @NonNull TextView bodyText) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.titleText = titleText;
    this.coverImage = coverImage;
    this.emptyView = emptyView;
    this.faultView = faultView;
    this.recyclerView = recyclerView;
    this.loadingIndicator = loadingIndicator;
    this.actionButton = actionButton;
    this.secondRefreshLayout = secondRefreshLayout;
    this.subtitleText = subtitleText;
    this.toolbar = toolbar;
    this.avatarImage = avatarImage;
    this.guideline = guideline;
    this.bodyText = bodyText;
    // These six lines give the aliases the same references as the fields above, so hiding or
    // updating a view through one name shows through the other.
    this.emptyLayout = emptyView;
    this.errorLayout = faultView;
    this.listContent = recyclerView;
    this.retryProgress = loadingIndicator;
    this.shuffleButton = actionButton;
    this.toolbarBackground = avatarImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
