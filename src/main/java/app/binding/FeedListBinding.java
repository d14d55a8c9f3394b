/*
 * Holds a FrameLayout root with four children under it: a RecyclerView, a SwipeRefreshLayout and
 * two plain views. bind looks them up by id from an inflated root in constructor order and throws
 * naming the first one that is missing; on success it casts the root to FrameLayout. getRoot
 * narrows its return type to FrameLayout, so callers need no cast.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvinix.lorvinix.R;

/**
 * Binds a feed list section (layout feed_list_section): the feed rows inside a swipe-to-refresh
 * control, with a progress view and an empty view over them.
 */
public final class FeedListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvFeed;

  /**
   * progressView and emptyView are plain View fields, so bind accepts any kind of view at their
   * ids and only absence fails.
   */
  @NonNull
  public final View progressView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final View emptyView;

  public FeedListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvFeed,
      @NonNull View progressView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull View emptyView) {
    this.rootView = rootView;
    this.rvFeed = rvFeed;
    this.progressView = progressView;
    this.refreshLayout = refreshLayout;
    this.emptyView = emptyView;
  }

  /**
   * Covariant override: the ViewBinding contract asks for a View, and this returns the FrameLayout
   * field itself.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up each view by id; throws NullPointerException naming the first one that is absent.
   */
  @NonNull
  public static FeedListBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id still set to the id that failed,
    // skipping the return.
    missingId: {
      id = R.id.rvFeed;
      RecyclerView rvFeed = ViewBindings.findChildViewById(rootView, id);
      if (rvFeed == null) {
        break missingId;
      }

      id = R.id.progressView;
      View progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a FrameLayout, after all four
      // lookups have passed.
      return new FeedListBinding((FrameLayout) rootView, rvFeed, progressView, refreshLayout,
          emptyView);
    }
    // E.g. with rvFeed and progressView found but refreshLayout absent, id is R.id.refreshLayout
    // here, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
