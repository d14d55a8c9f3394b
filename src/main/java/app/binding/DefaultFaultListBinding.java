/*
 * Binds a refreshable list screen: a RecyclerView, a SwipeRefreshLayout, a loading ProgressBar, a
 * top LinearLayout and a DefaultFault tip view, all under a FrameLayout root. Besides the six
 * fields set from the constructor, it publishes eight more names that are pure aliases, so code
 * written against different naming schemes can share one binding.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.lorvinix.view.widget.empty.DefaultFault;

public final class DefaultFaultListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout listTop;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final DefaultFault tip;

  /** The same views under the names that other callers read. */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final DefaultFault retryView;

  @NonNull
  public final DefaultFault recyclerviewRetry;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar recyclerviewProgress;

  @NonNull
  public final LinearLayout emptyContainer;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  public DefaultFaultListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView list,
      @NonNull LinearLayout listTop, @NonNull ProgressBar loading,
      @NonNull SwipeRefreshLayout refresh, @NonNull DefaultFault tip) {
    this.rootView = rootView;
    this.list = list;
    this.listTop = listTop;
    this.loading = loading;
    this.refresh = refresh;
    this.tip = tip;
    // The aliases copy fields assigned just above, so these lines must stay after those
    // assignments. Reading swipeRefreshLayout and refresh gives the identical object, and list,
    // recyclerView and recyclerview all lead to one RecyclerView.
    this.recyclerView = this.list;
    this.recyclerview = this.list;
    this.retryView = this.tip;
    this.recyclerviewRetry = this.tip;
    this.progressBar = this.loading;
    this.recyclerviewProgress = this.loading;
    this.emptyContainer = this.listTop;
    this.swipeRefreshLayout = this.refresh;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
