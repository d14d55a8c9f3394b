package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvinix.lorvinix.R;
import com.lorvinix.lorvinix.view.widget.empty.DefaultEmpty;
import com.lorvinix.lorvinix.view.widget.empty.DefaultFault;

/**
 * Binds the list of a list screen: the refresh layout around the list, and the empty, retry and
 * progress views over it.
 */
public final class ListScreenListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final DefaultEmpty recyclerviewEmpty;

  @NonNull
  public final DefaultFault recyclerviewRetry;

  @NonNull
  public final ProgressBar recyclerviewProgress;

  /** The same view under the name its callers read. */
  @NonNull
  public final RecyclerView recyclerview;

  /** The same view under the name its callers read. */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /** The same view under the name its callers read. */
  @NonNull
  public final SwipeRefreshLayout ptrLayout;

  /** The list under the name AssociateListFragment reads. */
  @NonNull
  public final RecyclerView list;

  /** The list and its progress bar under the names the search result pages read. */
  @NonNull
  public final RecyclerView b;

  @NonNull
  public final ProgressBar a;

  /** The list under the name FeatureSongFragment reads. */
  @NonNull
  public final RecyclerView songList;

  public ListScreenListBinding(@NonNull FrameLayout rootView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView,
      @NonNull DefaultEmpty recyclerviewEmpty, @NonNull DefaultFault recyclerviewRetry,
      @NonNull ProgressBar recyclerviewProgress) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.recyclerviewEmpty = recyclerviewEmpty;
    this.recyclerviewRetry = recyclerviewRetry;
    this.recyclerviewProgress = recyclerviewProgress;
    this.recyclerview = this.recyclerView;
    this.swipeRefreshLayout = this.refreshLayout;
    this.ptrLayout = this.refreshLayout;
    this.b = this.recyclerView;
    this.list = this.recyclerView;
    this.a = this.recyclerviewProgress;
    this.songList = this.recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Looks up each view by id; throws NullPointerException naming the first one that is absent.
   */
  @NonNull
  public static ListScreenListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in ctor order; the first absent view breaks out to the throw below.
    missingId: {
      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerviewEmpty;
      DefaultEmpty recyclerviewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewEmpty == null) {
        break missingId;
      }

      id = R.id.recyclerviewRetry;
      DefaultFault recyclerviewRetry = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewRetry == null) {
        break missingId;
      }

      id = R.id.recyclerviewProgress;
      ProgressBar recyclerviewProgress = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewProgress == null) {
        break missingId;
      }

      return new ListScreenListBinding((FrameLayout) rootView, refreshLayout, recyclerView,
          recyclerviewEmpty, recyclerviewRetry, recyclerviewProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
