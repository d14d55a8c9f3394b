/*
 * Holds a LinearLayout root with a RecyclerView, a SwipeRefreshLayout and a nested
 * ToolbarContainerBinding for an included layout, all supplied by the caller. The nested part is
 * kept as a binding rather than a view, so its own fields are reached through emptyBinding.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class RefreshListBinding3 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ToolbarContainerBinding emptyBinding;

  public RefreshListBinding3(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull ToolbarContainerBinding emptyBinding) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.emptyBinding = emptyBinding;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
