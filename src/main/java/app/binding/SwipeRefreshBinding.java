/*
 * Keeps final references to a screen rooted in an SVSwipeRefreshLayout. The screen has an app bar,
 * a toolbar, two image views, three text views, a button, a week selector, a content group, a
 * progress bar, a RecyclerView, a second refresh layout and a fault view. Every field is set once
 * from the constructor's arguments. No lookups happen here, so callers must find each view and
 * pass it in the constructor's order.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.lorvinix.lorvinix.view.WeekSelectorView;
import com.lorvinix.lorvinix.view.widget.SVSwipeRefreshLayout;
import com.lorvinix.lorvinix.view.widget.empty.DefaultFault;

public final class SwipeRefreshBinding implements ViewBinding {
  @NonNull
  public final SVSwipeRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialButton meetButton;

  @NonNull
  public final SimpleDraweeView meetCover;

  @NonNull
  public final SimpleDraweeView meetImage;

  @NonNull
  public final ConstraintLayout contentGroup;

  @NonNull
  public final ProgressBar contentProgress;

  @NonNull
  public final RecyclerView contentRecycler;

  /**
   * Typed like rootView but held in its own field; the constructor does not require the two to
   * differ, so which one getRoot returns is decided only by argument order.
   */
  @NonNull
  public final SVSwipeRefreshLayout contentRefresh;

  @NonNull
  public final MaterialToolbar materialToolbar;

  @NonNull
  public final TextView meetName;

  @NonNull
  public final TextView meetTime;

  @NonNull
  public final TextView meetVenue;

  @NonNull
  public final WeekSelectorView weekSelectorView;

  @NonNull
  public final DefaultFault defaultFault;

  /**
   * Takes fourteen views after the root and stores each one unchanged. A swapped pair of arguments
   * of the same type, such as the two image views or the three text views, still compiles and
   * crosses those fields.
   */
  public SwipeRefreshBinding(@NonNull SVSwipeRefreshLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MaterialButton meetButton,
      @NonNull SimpleDraweeView meetCover, @NonNull SimpleDraweeView meetImage,
      @NonNull ConstraintLayout contentGroup, @NonNull ProgressBar contentProgress,
      @NonNull RecyclerView contentRecycler, @NonNull SVSwipeRefreshLayout contentRefresh,
      @NonNull MaterialToolbar materialToolbar, @NonNull TextView meetName,
      @NonNull TextView meetTime, @NonNull TextView meetVenue,
      @NonNull WeekSelectorView weekSelectorView, @NonNull DefaultFault defaultFault) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.meetButton = meetButton;
    this.meetCover = meetCover;
    this.meetImage = meetImage;
    this.contentGroup = contentGroup;
    this.contentProgress = contentProgress;
    this.contentRecycler = contentRecycler;
    this.contentRefresh = contentRefresh;
    this.materialToolbar = materialToolbar;
    this.meetName = meetName;
    this.meetTime = meetTime;
    this.meetVenue = meetVenue;
    this.weekSelectorView = weekSelectorView;
    this.defaultFault = defaultFault;
  }

  /**
   * Returns the first constructor argument, the outer refresh layout.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
